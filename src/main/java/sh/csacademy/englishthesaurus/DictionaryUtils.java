/*
 * A plain holder for four strings, named noun, meaning, synonym and antonym, behind getters and
 * setters. Each field stays null until its setter runs, and the getters return it unchanged.
 */
package sh.csacademy.englishthesaurus;

public class DictionaryUtils {

    private String noun;
    private String mean;
    private String synon;
    private String antnym;

    public String getNoun() {
        return noun;
    }

    public void setNoun(String noun) {
        this.noun = noun;
    }

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getSynonym() {
        return synon;
    }

    public void setSynonym(String synon) {
        this.synon = synon;
    }

    public String getAntonym() {
        return antnym;
    }

    public void setAntonym(String antnym) {
        this.antnym = antnym;
    }

}
