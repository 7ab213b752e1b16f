/*
 * Lists the favourite words returned by MainActivity.objDatabase in a ListView, opens
 * MeaningActivity for a tapped word, and offers a confirmation dialog that clears the whole list.
 * Every reload fetches a fresh list and builds a new FavouriteViewModel over it, so the list field
 * and the adapter always describe the same rows. The fragment stores itself in a static field,
 * which FavouriteViewModel reads to call refreshAdapter after a row's button is pressed. That
 * field is set in onCreateView, before any row exists.
 */
package sh.csacademy.englishthesaurus.ui.favourite;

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

public class FavouriteFragment extends Fragment {
    private FavouriteViewModel favouriteViewModel;
    /**
     * Same list object the current adapter renders; click positions index into it, so it is
     * replaced together with the adapter.
     */
    ArrayList<DictionaryGetSet> favArrayList;
    Activity favActivity;
    ListView favlv;
    /**
     * Set in onCreateView and read through getinstance; holds whichever instance created its view
     * last.
     */
    public static FavouriteFragment obj_FavouriteFragment;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_favourite, container, false);
        obj_FavouriteFragment=this;
        favArrayList=new ArrayList<>();
        favlv=root.findViewById(R.id.favListView);
        return root;
    }
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        favActivity=getActivity();
        // Swaps the shared floating button's icon while this screen is shown; onResume repeats it
        // when the screen comes back.
        MainActivity.bindingm.appBarMain.fab.setImageDrawable(ContextCompat.getDrawable(favActivity, R.drawable.ic_clear_all_white));
        favArrayList = MainActivity.objDatabase.getFavouriteWords();
        favouriteViewModel = new FavouriteViewModel(favActivity, favArrayList, favlv);
        favlv.setAdapter(favouriteViewModel);

        favlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to the entry at the same index, e.g. tapping the third row reads
                // favArrayList.get(2) and passes its id under the key idzz.
                int dw = favArrayList.get(i).getId();
                Intent intent = new Intent(favActivity, MeaningActivity.class);
                intent.putExtra("idzz", dw);
                startActivity(intent);
            }
        });
    }
    public void ClearFavourite(View view){
        AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(favActivity);
        alertDialogBuilder.setMessage("Do You Want to Clear Favourite List");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The interstitial is shown only when paidORnot is 0 and an ad object exists; the
                // clear below runs either way.
                if (MainActivity.paidORnot == 0) {
                    if (MainActivity.mInterstitialAd != null) {
                        MainActivity.mInterstitialAd.show(favActivity);
                    }
                }
                MainActivity.objDatabase.clearFavourite(0);
                // Rebuilding the list and adapter after the clear makes the ListView show whatever
                // the database now returns.
                favArrayList = MainActivity.objDatabase.getFavouriteWords();
                favouriteViewModel = new FavouriteViewModel(favActivity, favArrayList, favlv);
                favlv.setAdapter(favouriteViewModel);
                Toast.makeText(getActivity(), "Favourite Cleared", Toast.LENGTH_SHORT).show();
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

    /**
     * Called from a row's button in FavouriteViewModel after the database update, so the removed
     * word drops out; the new adapter also re-reads the text size.
     */
    public void refreshAdapter(){
        favArrayList = MainActivity.objDatabase.getFavouriteWords();
        favouriteViewModel = new FavouriteViewModel(favActivity, favArrayList, favlv);
        favlv.setAdapter(favouriteViewModel);
    }
    public static FavouriteFragment getinstance(){ return obj_FavouriteFragment; }
    @Override
    public void onDestroy() {
        if (MainActivity.paidORnot == 0) {
            if (MainActivity.mInterstitialAd != null) { MainActivity.mInterstitialAd.show(favActivity); }
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        // favActivity is set in onViewCreated, which runs before onResume, so it is available
        // here.
        MainActivity.bindingm.appBarMain.fab.setImageDrawable(ContextCompat.getDrawable(favActivity, R.drawable.ic_clear_all_white));
        super.onResume();
    }
}
