/*
 * Holds one idiom row as strings: id, idiom text, category id, description and example. It
 * implements Serializable so DetailTopicsActivity can put an ArrayList of them into a Bundle with
 * putSerializable and pass it to DetailActivity.
 */
package com.mirefen.dictionary.englishdictionary.Extra.idioms;

import java.io.Serializable;

public class idiom implements Serializable{
    /**
     * Fields are package-private and filled by the constructor in the order id, name, category id,
     * description, example; each setter replaces one of them afterwards.
     */
    String _id, idiom_name,categoryid,description,example;

    public idiom(String _id, String idiom_name, String categoryid, String description, String example) {
        this._id = _id;
        this.idiom_name = idiom_name;
        this.categoryid = categoryid;
        this.description = description;
        this.example = example;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getIdiom_name() {
        return idiom_name;
    }

    public void setIdiom_name(String idiom_name) {
        this.idiom_name = idiom_name;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }
}
