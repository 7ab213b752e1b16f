/*
 * Lists history words from MainActivity.objDatabase.getHistory in a ListView, opens
 * MeaningActivity for a tapped entry, and offers a confirmation dialog that clears the history.
 * Each reload fetches a new list and builds a new HistoryViewModel over it, keeping positions
 * aligned with the list field. The fragment stores itself in a static field during view creation.
 * HistoryViewModel rows use that field to trigger refreshAdapter after removing an entry.
 */
package sh.csacademy.englishthesaurus.ui.history;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import sh.csacademy.englishthesaurus.DictionaryGetSet;
import sh.csacademy.englishthesaurus.MainActivity;
import sh.csacademy.englishthesaurus.MeaningActivity;
import sh.csacademy.englishthesaurus.R;

public class HistoryFragment extends Fragment {
    private HistoryViewModel historyViewModel;
    Activity hisActivity;
    ArrayList<DictionaryGetSet> hisArrayList;
    ListView hislv;
    /**
     * Assigned in onViewCreated before the adapter is attached, so a row's button finds it set.
     */
    public static HistoryFragment historyFragment;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        hislv = root.findViewById(R.id.listView1);
        return root;
    }
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hisActivity=getActivity();
        historyFragment=this;
        MainActivity.bindingm.appBarMain.fab.setImageDrawable(ContextCompat.getDrawable(hisActivity,R.drawable.ic_clear_all_white));
        hisArrayList = MainActivity.objDatabase.getHistory();
        historyViewModel = new HistoryViewModel(hisActivity, hisArrayList, hislv);
        hislv.setAdapter(historyViewModel);

        hislv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same index as the tapped row, e.g. position 0 sends the first history entry's id
                // under idzz.
                int dw = hisArrayList.get(i).getId();
                Intent intent = new Intent(hisActivity, MeaningActivity.class);
                intent.putExtra("idzz", dw);
                startActivity(intent);
            }
        });
    }
    public void ClearHistory(View view){

        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(hisActivity);
        alertDialogBuilder.setMessage("Do You Want to Clear History");
        // The dialog can also be dismissed with Back, which leaves history untouched, the same as
        // No.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Ad display depends only on paidORnot being 0 and an existing ad object; the
                // clear proceeds in both cases.
                if (MainActivity.paidORnot == 0) {
                    if (MainActivity.mInterstitialAd != null) {
                        MainActivity.mInterstitialAd.show(hisActivity);
                    }
                }
                MainActivity.objDatabase.clearHistory(0);
                // Re-queried after the clear so the adapter shows the database state rather than
                // the old list.
                hisArrayList = MainActivity.objDatabase.getHistory();
                historyViewModel = new HistoryViewModel(hisActivity, hisArrayList, hislv);
                hislv.setAdapter(historyViewModel);
                Toast.makeText(getActivity(), "History Cleared", Toast.LENGTH_SHORT).show();
                dialogInterface.cancel();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        alertDialogBuilder.create().show();
    }

    public static HistoryFragment getinstance(){ return historyFragment; }

    /**
     * Reached from HistoryViewModel after updateHistory, so the removed entry drops out; positions
     * stay aligned because list and adapter are replaced together.
     */
    public void refreshAdapter(){
        hisArrayList = MainActivity.objDatabase.getHistory();
        historyViewModel = new HistoryViewModel(hisActivity, hisArrayList, hislv);
        hislv.setAdapter(historyViewModel);
    }
    @Override
    public void onDestroy() {
        // On destruction the same ad condition applies, using hisActivity captured at view
        // creation.
        if (MainActivity.paidORnot == 0) {
            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(hisActivity);
            }
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        // Resets the shared button icon each time this screen resumes; hisActivity is already set
        // because onViewCreated precedes onResume.
        MainActivity.bindingm.appBarMain.fab.setImageDrawable(ContextCompat.getDrawable(hisActivity,R.drawable.ic_clear_all_white));
        super.onResume();
    }
}
