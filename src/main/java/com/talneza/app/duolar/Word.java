/*
 * Holds one list entry: a default translation, Arabic and Uzbek forms, a manosi text, an audio
 * resource id and an optional image resource id, all set once by a constructor and only read
 * afterwards.
 */
package com.talneza.app.duolar;

public class Word {

    private String mDefaultTranslation;

    private String mUzbekWord;

    private String mManosi;

    private String mArabicWord;

    /**
     * Starts at the NO_IMAGE_PROVIDED sentinel, so an entry built by the five-argument constructor
     * reports no image from hasImage.
     */
    private int mImageResourceId = NO_IMAGE_PROVIDED;

    private int mAudioResourceID;


    private static final int NO_IMAGE_PROVIDED = -1;


    /**
     * Argument order differs from field order: the second argument is the Arabic word, the
     * third the Uzbek word.
     */
    public Word(String defaultTranslation, String arabicWord, String uzbekWord, String manosi, int audioResourceID) {
        mDefaultTranslation = defaultTranslation;
        mUzbekWord = uzbekWord;
        mManosi = manosi;
        mArabicWord = arabicWord;
        mAudioResourceID = audioResourceID;
    }


    /**
     * Uses the same argument order as the other constructor, with the image resource id placed
     * just before the audio id.
     */
    public Word(String defaultTranslation, String arabicWord, String uzbekWord, String manosi, int imageResourceId, int audioResourceID) {
        mDefaultTranslation = defaultTranslation;
        mUzbekWord = uzbekWord;
        mManosi = manosi;
        mArabicWord = arabicWord;
        mImageResourceId = imageResourceId;
        mAudioResourceID = audioResourceID;
    }


    public String getDefaultTranslation() {
        return mDefaultTranslation;
    }

    public String getUzbekWord() {
        return mUzbekWord;
    }

    public String getManosi() {
        return mManosi;
    }

    public String getArabicWord() {
        return mArabicWord;
    }

    public int getImageResourceId() {
        return mImageResourceId;
    }

    /**
     * True only when an image id was passed in; an id equal to -1 would also read as no image.
     */
    public boolean hasImage() {
        return mImageResourceId != NO_IMAGE_PROVIDED;
    }

    public int getAudioResourceId() {
        return mAudioResourceID;
    }
}
