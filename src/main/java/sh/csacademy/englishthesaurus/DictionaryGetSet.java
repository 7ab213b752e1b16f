/*
 * A plain holder that Database fills from one cursor row. Each query calls only the setters for
 * the columns it read, so any other field keeps its default of 0 or null. Its fields are
 * package-private, so the rest of this package can read them without the getters.
 */
package sh.csacademy.englishthesaurus;

public class DictionaryGetSet {
    int id;
    int fav;
    int his;
    /**
     * Holds gen's size or touch value, depending on which Database getter filled it.
     */
    int siz;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFav() {
        return fav;
    }

    public void setFav(int fav) {
        this.fav = fav;
    }

    public int getHis() {
        return his;
    }

    public void setHis(int his) {
        this.his = his;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getThes() {
        return thes;
    }

    public void setThes(String thes) {
        this.thes = thes;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public int getSiz() {
        return siz;
    }

    public void setSiz(int siz) {
        this.siz = siz;
    }

    String word;
    String thes;
    String pro;

}
