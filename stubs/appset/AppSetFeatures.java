// Stand-in for Play services appset's feature list.
package appset;

import features.ApiFeature;

public final class AppSetFeatures {
    public static final ApiFeature[] features = {new ApiFeature("app_set_id", 1)};

    private AppSetFeatures() {
    }
}
