/*
 * A demo screen wiring three cascading spinners over an area tree read from the area.json asset, a
 * weekday-by-half-day timetable panel, and a bar drawable animated with random values. initViews
 * runs once the views are injected. It fills the timetable, hooks the show button, loads the
 * top-level areas into the first spinner, then starts the animation loop. Picking a province or
 * city makes the matching listener refill the next spinner from the chosen entry's sub-list. The
 * button joins the three selected names into resultText.
 */
package com.bm.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.CityEntity;
import com.bm.data.parser.CityParser;
import com.bm.presentation.view.adapter.DataListAdapter;
import com.dalneto.ui.components.SplitBarDrawable;
import com.dalneto.ui.components.TimeTablePanel;
import com.example.beautifulmumu.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_act_test)
public class AreaSelectActivity extends Activity implements View.OnClickListener{

    @ViewById protected TimeTablePanel timeTablePanel;
    @ViewById protected ImageView backgroundView;

    @ViewById(R.id.province)
    protected Spinner provinceSpinner;

    @ViewById(R.id.city)
    protected Spinner citySpinner;

    @ViewById(R.id.zone)
    protected Spinner zoneSpinner;

    @ViewById
    protected TextView resultText;

    @ViewById
    protected Button showButton;

    /**
     * Shared with the selection listeners, which read and refill these adapters directly; all
     * three are created in setupSpinners.
     */
    CityAdapter provinceAdapter;
    CityAdapter cityAdapter;
    CityAdapter zoneAdapter;

    private SplitBarDrawable progressDrawable;

    /**
     * Built during field initialisation with a reference to this activity; the listener reads the
     * adapter fields only when a selection arrives, so those fields must be set by then.
     */
    private AdapterView.OnItemSelectedListener provinceListener = new ProvinceSelectListener(this);

    private AdapterView.OnItemSelectedListener cityListener = new CitySelectListener(this);

    private AdapterView.OnItemSelectedListener zoneListener = new EmptySelectListener(this);

    @AfterViews
    protected void initViews(){
        // Column titles are Monday to Sunday and row titles are morning and afternoon, each list
        // opening with a blank entry ahead of the labels.
        timeTablePanel.setTopTitles(getWeekTitles());
        timeTablePanel.setLeftTitles(getPeriodTitles());

        timeTablePanel.markCell(2, 4);

        showButton.setOnClickListener(this);

        setupSpinners();

        progressDrawable = new SplitBarDrawable();
        progressDrawable.setTrackColor(Color.DKGRAY);
        progressDrawable.setProgressColor(Color.YELLOW);
        // ProgressRunnable draws values from 0 up to 29999, so they stay under this maximum; the
        // label is a fixed string that the loop never changes.
        progressDrawable.setMax(30000);
        progressDrawable.setLabel("00:10");
        backgroundView.setBackgroundDrawable(progressDrawable);

        // Starts a loop that reposts itself every 100 ms; no call here removes it.
        backgroundView.post(new ProgressRunnable());

    }

    private List<String> getPeriodTitles(){
        List<String> temp = new ArrayList<String>();
        temp.add("");
        temp.add("上午");
        temp.add("下午");
        return temp;
    }

    private List<String> getWeekTitles(){
        List<String> temp = new ArrayList<String>();
        temp.add("");
        temp.add("周一");temp.add("周二");temp.add("周三");
        temp.add("周四");temp.add("周五");temp.add("周六");
        temp.add("周日");
        return temp;
    }

    /**
     * Listeners are attached before any data exists, and only the province adapter is filled here;
     * the city and zone lists stay empty until a province selection cascades down.
     */
    private void setupSpinners(){
        provinceSpinner.setOnItemSelectedListener(provinceListener);
        citySpinner.setOnItemSelectedListener(cityListener);
        zoneSpinner.setOnItemSelectedListener(zoneListener);


        provinceAdapter = new CityAdapter(this);
        cityAdapter = new CityAdapter(this);
        zoneAdapter = new CityAdapter(this);

        provinceSpinner.setAdapter(provinceAdapter);
        citySpinner.setAdapter(cityAdapter);
        zoneSpinner.setAdapter(zoneAdapter);

        List<CityEntity> areas = loadAreas();
        provinceAdapter.setItems(areas);
        provinceAdapter.notifyDataSetChanged();
    }

    /**
     * Reads the whole asset as text and parses it into the top-level area list; on an IOException
     * the trace is printed and null is returned, and that null is passed on to setItems.
     */
    private List<CityEntity> loadAreas(){
        List<CityEntity> areas = null;
        try{
            String jsonString = IoUtils.readString(getAssets().open("area.json"));
            CityParser parser = new CityParser();
            areas = parser.parseList(jsonString);
        }catch (IOException e){
            e.printStackTrace();
        }
        return areas;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btnShow:
                showSelection();
                break;
        }
    }

    /**
     * Example: selections A, B and none give "A-B-" after the three checks, and the final delete
     * trims it to "A-B"; with nothing selected the text is set to an empty string.
     */
    private void showSelection(){
        StringBuffer selection = new StringBuffer();

        CityEntity item = (CityEntity)provinceSpinner.getSelectedItem();
        if(item != null){
            selection.append(item.getName());
            selection.append("-");
        }

        item = (CityEntity)citySpinner.getSelectedItem();
        if(item != null){
            selection.append(item.getName());
            selection.append("-");
        }

        item = (CityEntity)zoneSpinner.getSelectedItem();
        if(item != null){
            selection.append(item.getName());
            selection.append("-");
        }

        if(selection.length()>0){
            selection.delete(selection.length()-1, selection.length());
        }
        resultText.setText(selection.toString());
    }

    /**
     * Renders each area with the platform's single-line dropdown item layout, showing only the
     * entry's name.
     */
    class CityAdapter extends DataListAdapter<CityEntity>{

        public CityAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_spinner_dropdown_item;
        }


        @Override
        protected void bindView(int position, View view) {


            ViewHolder holder = (ViewHolder)view.getTag();
            if(holder == null){
                holder = new ViewHolder();
                holder.textView = (CheckedTextView)view.findViewById(android.R.id.text1);
            }

            CityEntity item = getItem(position);
            if(item != null){
                // Concatenating with an empty string turns a null name into the text "null"
                // instead of throwing.
                holder.textView.setText(item.getName()+"");
            }

        }

        class ViewHolder{
            public CheckedTextView textView;
        }
    }


    /**
     * Each run picks a random progress in [0, 30000), logs it, pushes it to the drawable, and
     * posts itself again 100 ms later.
     */
    class ProgressRunnable implements Runnable{
        public void run() {
            int p = (int)(Math.random()*30000);
            Debugger.print("设置progress:"+p);
            progressDrawable.setProgress(p);
            backgroundView.postDelayed(this, 100);
        }
    }
}
