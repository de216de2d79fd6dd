package app.gms.client;

import android.content.Context;
import android.content.SharedPreferences;

/** Play services' app set ID storage: the "app_set_id_storage" preferences. */
public final class AppSetIdStore {
    public final Object context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }
}
