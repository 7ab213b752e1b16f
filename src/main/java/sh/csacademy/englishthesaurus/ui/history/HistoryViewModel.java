/*
 * Adapts history entries into rows built from the same faview layout as favourites, showing each
 * word at the stored text size. Each row has a button that calls updateHistory and then asks the
 * live HistoryFragment to reload. The adapter keeps the caller's list rather than a copy and is
 * replaced, not notified, on change.
 */
package sh.csacademy.englishthesaurus.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import sh.csacademy.englishthesaurus.DictionaryGetSet;
import sh.csacademy.englishthesaurus.MainActivity;
import sh.csacademy.englishthesaurus.R;

public class HistoryViewModel extends BaseAdapter {
    private ArrayList<DictionaryGetSet> dicArrayList = new ArrayList<DictionaryGetSet>();
    private LayoutInflater inflater = null;
    Context context;
    ListView lv;
    int hisSize;
    public HistoryViewModel(Context p, ArrayList<DictionaryGetSet> b, ListView list) {
        this.context=p;
        this.lv=list;
        this.dicArrayList = b;
        this.inflater = (LayoutInflater) p.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fetched once per adapter; rows later use it as sp, e.g. 16 gives 16sp text.
        hisSize=MainActivity.objDatabase.getSize();
    }
    @Override
    public int getCount() {return this.dicArrayList.size();}
    @Override
    public Object getItem(int i) {
        // Returns the position, not the entry.
        return i;
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DictionaryGetSet p = dicArrayList.get(i);
        final int sNo = p.getId();
        final String words = p.getWord();
        // Inflated anew for each call, ignoring the passed view, so each row's listener captures
        // its own sNo and word.
        View vi = inflater.inflate(R.layout.faview, null);
        final ViewHolder holder = new ViewHolder();
        holder.Words = vi.findViewById(R.id.fWords);
        holder.hisButon = vi.findViewById(R.id.favbuton);
        holder.Words.setText(words);
        holder.Words.setTextSize(hisSize);

        holder.hisButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.objDatabase.updateHistory(sNo,0);
                // Runs after the database call, so the reloaded list already reflects the change
                // when the toast appears.
                HistoryFragment.getinstance().refreshAdapter();
                Toast.makeText(context, words+" Are Removed from History list", Toast.LENGTH_SHORT).show();

            }
        });

        return vi;
    }
    private class ViewHolder {
        TextView Words;
        ImageView hisButon;
    }
}
