/*
 * Shows the stored settings and writes each one back as the user changes it. onCreateView finds
 * the four views. onViewCreated first sets them from MainActivity.objDatabase and only then
 * attaches the listeners, so filling in the views does not fire a save.
 */
package sh.csacademy.englishthesaurus.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import sh.csacademy.englishthesaurus.MainActivity;
import sh.csacademy.englishthesaurus.R;

/**
 * Pronunciation (UK or US), text size and word touch, each saved in gen row 1 as soon as it changes.
 */
public class SettingsFragment extends Fragment {
    // The size bar runs from 0 to 20, giving text sizes from 12 to 32 sp.
    private static final int MIN_SIZE = 12;
    RadioGroup proGroup;
    TextView sizeText;
    SeekBar sizeBar;
    Switch touchSwitch;
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        proGroup = root.findViewById(R.id.radioPronunciation);
        sizeText = root.findViewById(R.id.textSize);
        sizeBar = root.findViewById(R.id.seekBarSize);
        touchSwitch = root.findViewById(R.id.switchTouch);
        return root;
    }
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the exact string "US" selects US; any other stored value shows UK.
        proGroup.check(MainActivity.objDatabase.getPronunciation().equals("US") ? R.id.radioUS : R.id.radioUK);
        int size = MainActivity.objDatabase.getSize();
        sizeText.setText("Text Size: " + size);
        // The bar holds the offset above MIN_SIZE: a stored 18 sets progress 6, and progress 12
        // later saves 24.
        sizeBar.setProgress(size - MIN_SIZE);
        // Only a stored 1 shows the switch on.
        touchSwitch.setChecked(MainActivity.objDatabase.getWordTouch() == 1);

        proGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any checked id other than radioUS is saved as "UK".
                MainActivity.objDatabase.updatePro(checkedId == R.id.radioUS ? "US" : "UK");
            }
        });
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so every step while dragging writes a size; the label
                // shows the same sum as the value saved.
                MainActivity.objDatabase.updateSize(progress + MIN_SIZE);
                sizeText.setText("Text Size: " + (progress + MIN_SIZE));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        touchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // On maps to 1 and off to 0, the values getWordTouch returns and
                // MeaningActivityTest relies on for word touch.
                MainActivity.objDatabase.updateTouch(isChecked ? 1 : 0);
            }
        });
    }
}
