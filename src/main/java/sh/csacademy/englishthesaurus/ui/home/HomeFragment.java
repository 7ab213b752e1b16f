/*
 * Runs the word search: onCreateView finds the views, and onViewCreated fills the list and hooks
 * up typing and tapping. Every change of the search text calls showWords, which queries the
 * database for that prefix and replaces both homeArrayList and the list adapter. A tap reads the
 * entry at the same position in homeArrayList, marks it in history and starts MeaningActivity with
 * its id. The database comes from MainActivity.objDatabase, so MainActivity must have been created
 * first.
 */
package sh.csacademy.englishthesaurus.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import sh.csacademy.englishthesaurus.DictionaryGetSet;
import sh.csacademy.englishthesaurus.MainActivity;
import sh.csacademy.englishthesaurus.MeaningActivity;
import sh.csacademy.englishthesaurus.R;

/**
 * The search screen: lists the words that start with the typed text; an empty text lists them all.
 */
public class HomeFragment extends Fragment {
    Activity homeActivity;
    /**
     * Kept in the same order as the adapter's strings, so a list position indexes the matching
     * entry.
     */
    ArrayList<DictionaryGetSet> homeArrayList;
    EditText searchText;
    ListView homelv;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        searchText = root.findViewById(R.id.searchText);
        homelv = root.findViewById(R.id.searchListView);
        return root;
    }
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken before showWords, because the adapter needs it as its context.
        homeActivity = getActivity();
        // Fills the list at once; with empty text the search returns every word.
        showWords(searchText.getText().toString());
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke runs a new query and sets a new adapter; typing "Ha" leaves
                // happy, hard and harsh, as MainActivityTest checks.
                showWords(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        homelv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int dw = homeArrayList.get(i).getId();
                // Flag 1 puts the word on the History screen, which per DatabaseTest lists only
                // rows flagged 1.
                MainActivity.objDatabase.updateHistory(dw, 1);
                Intent intent = new Intent(homeActivity, MeaningActivity.class);
                // MeaningActivity is opened with the word id under the "idzz" extra, the same key
                // the tests use.
                intent.putExtra("idzz", dw);
                startActivity(intent);
            }
        });
    }

    private void showWords(String text) {
        // The prefix is matched without regard to case, and the entries carry only id and word,
        // not the thesaurus text.
        homeArrayList = MainActivity.objDatabase.findEnglishWords(text);
        ArrayList<String> words = new ArrayList<>();
        for (DictionaryGetSet d : homeArrayList) {
            words.add(d.getWord());
        }
        homelv.setAdapter(new ArrayAdapter<>(homeActivity, android.R.layout.simple_list_item_1, words));
    }
}
