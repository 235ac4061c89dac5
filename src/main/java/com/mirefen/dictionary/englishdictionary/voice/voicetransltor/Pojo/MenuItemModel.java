/*
 * Holds one menu entry as a label string and an int icon resource id, both changeable after
 * construction; as a Serializable class, both fields travel with it through Java serialization.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo;

import java.io.Serializable;

public class MenuItemModel implements Serializable {


    private String text;
    private int iconResource;

    public MenuItemModel(String text, int iconResource) {
        this.text = text;
        this.iconResource = iconResource;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

}
