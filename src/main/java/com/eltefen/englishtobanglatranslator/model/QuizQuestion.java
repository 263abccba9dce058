package com.eltefen.englishtobanglatranslator.model;

/**
 * A quiz sentence with a blank; its answer is looked up by id.
 */
public class QuizQuestion {

    public int id;
    private String sentence;

    public QuizQuestion(int id, String sentence) {
        this.id = id;
        this.sentence = sentence;
    }

    public String getSentence() {
        return sentence;
    }
}
