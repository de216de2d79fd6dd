package app.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.ringtone.model.RingtoneRegistry;

import com.app.ringtone.arabicsoundringtone.MainActivity;
import com.app.ringtone.arabicsoundringtone.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Lists the category names. A click records the category and opens its tone list.
 */
public final class CategoryFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ArrayList<String> names = new ArrayList<>();
        Object content = ToneCatalog.getInstance().content;
        if (content != null) {
            for (Object summary : (ArrayList) content) {
                // An entry whose name is unset keeps its row (empty), so a row's position stays its index.
                names.add(Objects.toString(((ToneSummary) summary).name, ""));
            }
        }
        ListView list = view.findViewById(R.id.category_list);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ToneCatalog.getInstance().selectedIndex = position;
        AppState.getInstance().index = position;
        // Counts the visits of this category; the list shows its banner from the second one.
        RingtoneRegistry.selectionByKey.merge(String.valueOf(position), 1, Integer::sum);
        getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
    }
}
