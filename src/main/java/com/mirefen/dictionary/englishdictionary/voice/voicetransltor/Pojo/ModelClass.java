/*
 * Room entity for the myfavourites table, also usable as a plain Serializable value. Each field
 * without @Ignore becomes a column. The flag drawables live only in memory beside their persisted
 * resource ids, and a nested customPojo list is carried in memory and through serialization but
 * never stored. Room reads and writes the fields through the getter and setter pairs, and equality
 * is decided only by the two translation strings, compared without regard to case.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo;

import android.graphics.drawable.Drawable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;

@Entity(tableName = "myfavourites")
public class ModelClass implements Serializable {

    private String inputLangCode;
    private String outputLangCode;

    public String getInputLangCode() {
        return inputLangCode;
    }

    public void setInputLangCode(String inputLangCode) {
        this.inputLangCode = inputLangCode;
    }

    public String getOutputLangCode() {
        return outputLangCode;
    }

    public void setOutputLangCode(String outputLangCode) {
        this.outputLangCode = outputLangCode;
    }


    /**
     * Room assigns the id when a row is inserted with id 0, the int default; FavoritesDao.delete
     * finds the row by this value, so only objects read back from the database carry an id that
     * matches a row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Not persisted, nor serialized (a Drawable is not Serializable). Objects loaded from the
     * database or a Bundle have null drawables until they are set again, for example from the
     * stored resource ids.
     */
    @Ignore
    private transient Drawable inputDrawable;

    @Ignore
    private transient Drawable outputDrawable;


    /**
     * The resource ids are what survive storage, under the column names inputdrawableres and
     * outputdrawableres rather than the field names; an id that was never set is stored as 0.
     */
    @ColumnInfo(name = "inputdrawableres")
    private int inputDrawableResource;

    @ColumnInfo(name = "outputdrawableres")
    private int outputDrawableResource;

    public int getInputDrawableResource() {
        return inputDrawableResource;
    }

    public int getOutputDrawableResource() {
        return outputDrawableResource;
    }

    public void setInputDrawableResource(int inputDrawableResource) {
        this.inputDrawableResource = inputDrawableResource;
    }

    public void setOutputDrawableResource(int outputDrawableResource) {
        this.outputDrawableResource = outputDrawableResource;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Drawable getInputDrawable() {
        return inputDrawable;
    }

    public void setInputDrawable(Drawable inputDrawable) {
        this.inputDrawable = inputDrawable;
    }

    public Drawable getOutputDrawable() {
        return outputDrawable;
    }

    public void setOutputDrawable(Drawable outputDrawable) {
        this.outputDrawable = outputDrawable;
    }


    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * Stored as a column like the other non-ignored fields; Room writes booleans as integers, 1
     * for true and 0 for false.
     */
    private boolean state;

    private String name;



    private String translationTo;

    private String translationFrom;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getTranslationTo() {
        return translationTo;
    }

    public void setTranslationTo(String translationTo) {
        this.translationTo = translationTo;
    }

    public String getTranslationFrom() {
        return translationFrom;
    }

    public void setTranslationFrom(String translationFrom) {
        this.translationFrom = translationFrom;
    }

    private String languageTo;

    public String getLanguageTo() {
        return languageTo;
    }

    public void setLanguageTo(String languageTo) {
        this.languageTo = languageTo;
    }

    public String getLanguageFrom() {
        return languageFrom;
    }

    public void setLanguageFrom(String languageFrom) {
        this.languageFrom = languageFrom;
    }


    private String languageFrom;

    public String getFlagTo() {
        return flagTo;
    }

    public void setFlagTo(String flagTo) {
        this.flagTo = flagTo;
    }

    public String getFlagFrom() {
        return flagFrom;
    }

    public void setFlagFrom(String flagFrom) {
        this.flagFrom = flagFrom;
    }

    private String flagTo;
    private String flagFrom;


    /**
     * time and content are free strings; this class imposes no format on them.
     */
    private String time;


    private String content;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ModelClass> getCustomPojo() {
        return customPojo;
    }

    public void setCustomPojo(ArrayList<ModelClass> customPojo) {
        this.customPojo = customPojo;
    }

    /**
     * Ignored by Room, so items loaded from the table start with this empty list. It is
     * initialized here so getCustomPojo returns a list rather than null until setCustomPojo
     * replaces it; nested items are written out with their parent during serialization.
     */
    @Ignore
    private ArrayList<ModelClass> customPojo = new ArrayList<ModelClass>();

    @Override
    public boolean equals(Object o) {
        // Also returns false for null, since null is not an instance of ModelClass.
        if (!(o instanceof ModelClass)) {
            return false;
        }
        ModelClass transPojo = (ModelClass) o;
        // Example: translationTo "Hola" and "hola" with the same translationFrom make two objects
        // equal, whatever their ids or languages. The other object's two strings must be non-null,
        // because equalsIgnoreCase is called on them, while a null in this object only yields
        // false.
        return
                transPojo.translationTo.equalsIgnoreCase(this.translationTo) &&
                        transPojo.translationFrom.equalsIgnoreCase(this.translationFrom);
    }


}
