// Stand-in: the click callback of an AndroidX Preference under a renamed package (one method, no result).
package preferences;

import androidx.preference.Preference;

public interface PreferenceClickListener {
    void onPreferenceClick(Preference preference);
}
