/*
 * Plain holder for one category row: its id, display name and a count, all kept as strings;
 * MainActivity reads the id and name when it opens a category.
 */
package com.mirefen.dictionary.englishdictionary.Extra.idioms;

public class categories {
    String _id, name, count;

    public categories(String _id, String name, String count) {
        this._id = _id;
        this.name = name;
        this.count = count;

    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }



    public void setName(String name) {
        this.name = name;
    }



    public String getCount() {
        return count;
    }



    public void setCount(String count) {
        this.count = count;
    }
}
