/*
 * Declares one custom permission name as a string constant for code to reference.
 */
package com.jalvitia.faralivangi;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jalvitia.faralivangi.permission.C2D_MESSAGE";
    }
}
