/*
 * Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework, not served by the registry):
 * only the members this app calls. show() opens an android.app.AlertDialog listing the
 * provinces; clicking one lists its cities, clicking a city lists its counties, and clicking a
 * county calls onAddressPicked(province, city, county). A province without cities or a city
 * without counties is chosen at once, with null for the missing levels.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker {
    private final Activity activity;
    private final List<Province> provinces;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    /** No effect on the stand-in's dialog. */
    public void setShadowVisible(boolean shadowVisible) {
    }

    /** No effect on the stand-in's dialog. */
    public void setTextSizeAutoFit(boolean textSizeAutoFit) {
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        choose(null, provinces, p -> {
            final Province province = (Province) p;
            if (province.getCities() == null || province.getCities().isEmpty()) {
                picked(province, null, null);
                return;
            }
            choose(province.getName(), province.getCities(), c -> {
                final City city = (City) c;
                if (city.getCounties() == null || city.getCounties().isEmpty()) {
                    picked(province, city, null);
                    return;
                }
                choose(city.getName(), city.getCounties(), county -> picked(province, city, (County) county));
            });
        });
    }

    private void picked(Province province, City city, County county) {
        if (listener != null) listener.onAddressPicked(province, city, county);
    }

    private interface Next {
        void on(Area chosen);
    }

    /** Lists the areas by name; clicking one passes it on. */
    private void choose(String title, final List<? extends Area> areas, final Next next) {
        if (areas.isEmpty()) return;
        CharSequence[] names = new CharSequence[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, (dialog, which) -> next.on(areas.get(which)))
                .show();
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
