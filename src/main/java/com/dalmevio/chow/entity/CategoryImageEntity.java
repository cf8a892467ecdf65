package com.dalmevio.chow.entity;

/**
 * Describes one image category in a picker: its name, category key, image count, first image path
 * and whether it is selected. Unlike the parsed entities in this package, it is neither a
 * ParserEntity nor Serializable.
 */
public class CategoryImageEntity {

    private String name;

    private String category;

    private int imageCount;

    private String  firstImagePath;

    /**
     * Mutable through setSelected, so one instance can be toggled in place as selection changes.
     */
    private boolean selected;

    public String getCategory() {
        return category;
    }

    public String getFirstImagePath() {
        return firstImagePath;
    }

    public int getImageCount() {
        return imageCount;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
