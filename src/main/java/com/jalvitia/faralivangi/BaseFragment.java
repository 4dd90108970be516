/*
 * Shared abstract parent for the fragments here; it adds nothing to the support Fragment.
 */
package com.jalvitia.faralivangi;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment{

}
