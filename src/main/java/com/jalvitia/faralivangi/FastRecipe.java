/*
 * Holds one recipe as DatabaseHelper reads it from fast_tbl: id, title, recipe text, image
 * resource name and a like flag, filled through the setters. FastRecipeDetailFragment shows the
 * text and looks the image up by name.
 */
package com.jalvitia.faralivangi;

public class FastRecipe {
    // Labels table name
    public static final String TABLE_NAME = "stories";

    // Labels Table Columns names
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String STORY = "story";
    public static final String LIKE = "like";
    /**
     * Values of the like flag. A new object starts at LIKE_INACTIVE, and DatabaseHelper always
     * sets it.
     */
    public static final int LIKE_ACTIVE = 1;
    public static final int LIKE_INACTIVE = 0;
    public static final String DEFAULT_TEXT_SIZE = "14";
    public static final String GUJARATI_TYPEFACE = "SHRUTI.TTF";

    private int id;
    private String title;
    /**
     * Full text from the fasting_desc column, shown as the detail body.
     */
    private String recipe;
    private int like = LIKE_INACTIVE;
    /**
     * A drawable resource name, resolved at display time by FastRecipeDetailFragment.getImage.
     */
    private String image;

    public FastRecipe() {
    }

    /**
     * Sets all five fields at once, including a like value the no-argument constructor leaves at
     * LIKE_INACTIVE.
     */
    public FastRecipe(int id, String title, String recipe, int like, String img) {
        this.id = id;
        this.title = title;
        this.recipe = recipe;
        this.like = like;
        this.image = img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setImage(String image_name) {
        this.image = image_name;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecipe() {
        return recipe;
    }

    public void setRecipe(String recipe) {
        this.recipe = recipe;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }
}
