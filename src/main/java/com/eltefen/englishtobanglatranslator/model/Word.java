/*
 * Holds one entry as four public strings, given to the constructor in that order. Serializable
 * lets a Word travel as an Intent extra, as the online translator does.
 */
package com.eltefen.englishtobanglatranslator.model;

import java.io.Serializable;

/**
 * One dictionary entry. favouriteStatus is "2" for a favourite and "0" otherwise.
 */
public class Word implements Serializable {

    public String word;
    public String meaning;
    public String details;
    public String favouriteStatus;

    public Word(String word, String meaning, String details, String favouriteStatus) {
        this.word = word;
        this.meaning = meaning;
        this.details = details;
        this.favouriteStatus = favouriteStatus;
    }
}
