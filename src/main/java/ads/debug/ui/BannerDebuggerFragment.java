/*
 * Drives a banner debugging screen with two modes, chosen by a radio group: a banner view placed
 * in the layout and a floating banner window. The size and position spinners and the x, y, width
 * and height fields all feed updateControls, which rewrites the fields for the chosen mode and
 * then calls showBannerWindow to draw a translucent preview of the window's bounds. Width and
 * height are typed in dp and scaled by screen density, while x and y hold pixel offsets. Load,
 * show, hide and destroy buttons pass the current selections either to the banner view or to the
 * static AdDebugBase and BannerDebugHelper calls, with or without the network. onCreateView has to
 * run first, since every handler reads the views it assigns.
 */
package ads.debug.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import java.util.Locale;

import ads.core.AdDebugBase;
import ads.core.status.AdLoadChecker;
import vendor.ads.core.size.AdSizes;
import vendor.ads.core.config.AdConfig;
import com.ads.core.util.DisplayUtils;
import ads.sdk.core.util.Logger;
import ads.sdk.core.util.ResourceUtil;
import vendor.ads.core.window.BannerWindowFactory;

/**
 * Debugger screen for loading and showing banners, either as an in-layout view
 * or as a floating banner window.
 */
public class BannerDebuggerFragment extends AdDebugFragment {


    /**
     * Entries shown by both size spinners; the handlers map a chosen entry back through
     * AdSizes.fromName, and the last entry comes from a zero-by-zero size lookup. The listeners
     * treat an entry equal to "custom" as a free size taken from the width and height fields.
     */
    public static String[] bannerTypes = { AdSizes.STANDARD.name, AdSizes.LARGE.name, AdSizes.MEDIUM.name, AdSizes.FULL.name
            ,AdSizes.LEADERBOARD.name, AdSizes.SMART.name, AdSizes.fromSize(0, 0).name};
    /**
     * Window placements; the handlers compare the selected entry against these exact strings, so
     * renaming one here must be matched in ShowBannerListener, SizeTextWatcher and updateControls.
     */
    public static String[] positions = {"TOP", "BOTTOM", "CUSTOM"};

    /**
     * In-layout banner that action 0 of the load and destroy listeners drives; applyCustomSize
     * resizes it through its layout params.
     */
    public TDBannerAdViewDebugger bannerView;
    public Spinner bannerSpinner;
    public RelativeLayout bannerViewLayout;
    /**
     * Container for the window-mode controls; updateControls and showBannerWindow test its
     * visibility to decide whether the window preview is drawn.
     */
    public RelativeLayout bannerWindowLayout;
    public Spinner bannerWindowPositionSpinner;
    public Spinner bannerWindowTypeSpinner;
    public CheckBox fullscreenCheckBox;
    /**
     * Preview popup currently on screen, replaced on every showBannerWindow call and dismissed in
     * onDestroy.
     */
    public PopupWindow windowPopup;
    /**
     * The x and y fields hold pixel offsets from the top-left of the screen, while the width and
     * height fields hold dp values.
     */
    public EditText xInput;
    public EditText yInput;
    public TextView xLabel;
    public TextView yLabel;
    public EditText widthInput;
    public EditText heightInput;

    public BannerDebuggerFragment() {

    }

    /**
     * Keeps the network in the base class, where LoadBannerListener reads it; without one, loads
     * go through the calls that take no network.
     */
    public BannerDebuggerFragment(AdLoadChecker network) {
        super(network);
    }

    /**
     * Inflates the layout, looks up each view by resource name at runtime and wires the listeners;
     * action 0 in the load and destroy listeners targets the in-layout banner and action 1 the
     * window. Passing a new FrameLayout as root attaches the inflated layout to it, so that
     * FrameLayout is the view returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(ResourceUtil.getResourceId(getContext(), "layout", "debugger_banner_fragment"), new FrameLayout(getActivity()));
        RadioGroup radioGroup = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_radiogroup"));
        radioGroup.setOnCheckedChangeListener(new ModeCheckedListener());

        fullscreenCheckBox = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "fullscreen_checkbox"));

        bannerViewLayout = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_view_layout"));
        bannerView = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_view"));
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "load_banner_btn")).setOnClickListener(new LoadBannerListener(0));
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "destroy_banner_btn")).setOnClickListener(new BannerDestroyListener(0));

        bannerSpinner = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_spinner"));
        // Each spinner gets its own adapter over the shared arrays, and all three use
        // SpinnerSelectionListener, so any choice reruns updateControls.
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, bannerTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bannerSpinner.setAdapter(adapter);
        bannerSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        bannerWindowLayout = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_layout"));
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "load_banner_window_btn")).setOnClickListener(new LoadBannerListener(1));
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "show_banner_window_btn")).setOnClickListener(new ShowBannerListener());
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "hide_banner_window_btn")).setOnClickListener(new HideBannerListener());
        view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "destroy_banner_window_btn")).setOnClickListener(new BannerDestroyListener(1));

        bannerWindowTypeSpinner = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_type_spinner"));
        adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, bannerTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bannerWindowTypeSpinner.setAdapter(adapter);
        bannerWindowTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        bannerWindowPositionSpinner = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_position_spinner"));
        adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, positions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bannerWindowPositionSpinner.setAdapter(adapter);
        bannerWindowPositionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        xInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_x_input"));
        yInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_y_input"));
        xLabel = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_x_label"));
        yLabel = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_y_label"));
        widthInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_width_input"));
        heightInput = view.findViewById(ResourceUtil.getResourceId(getContext(), "id", "banner_window_height_input"));

        xInput.addTextChangedListener(new PositionTextWatcher());
        yInput.addTextChangedListener(new PositionTextWatcher());
        widthInput.addTextChangedListener(new SizeTextWatcher());
        heightInput.addTextChangedListener(new SizeTextWatcher());

        // Runs last because it touches every field assigned above; the spinners may also report an
        // initial selection after layout, which runs it again.
        updateControls();

        return view;
    }

    /**
     * Destroys the default banner and dismisses the preview popup so it does not stay attached to
     * the activity after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdDebugBase.destroyDefault(getActivity());
        if(windowPopup != null && windowPopup.isShowing())
            windowPopup.dismiss();
    }

    /**
     * Parses the width and height fields as dp and scales them to pixels for the in-layout banner;
     * 320 by 50 at density 2.0 gives 640 by 100 px. Setting the layout params again makes the view
     * relayout with the new size. An empty or non-numeric field throws before either size is
     * assigned, is logged, and leaves the banner's size unchanged.
     */
    public final void applyCustomSize(){
        try{
            int width = Integer.parseInt(widthInput.getText().toString());
            int height = Integer.parseInt(heightInput.getText().toString());

            bannerView.getLayoutParams().width = (int)(width * DisplayUtils.getDensity(getActivity()));
            bannerView.getLayoutParams().height = (int)(height * DisplayUtils.getDensity(getActivity()));

            bannerView.setLayoutParams(bannerView.getLayoutParams());
        }catch (Exception e){
            Logger.error(e);
        }
    }

    /**
     * Shared by all three spinners; the selection itself is not read here, because updateControls
     * reads each spinner's current item.
     */
    public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            updateControls();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Attached to the x and y fields; each edit redraws the preview window at the new offset.
     */
    public class PositionTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * In view mode with a custom size, re-applies the typed size, but only once both size
         * fields are non-empty, because applyCustomSize cannot parse an empty field.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(bannerViewLayout.getVisibility() == View.VISIBLE && bannerView != null){
                if(bannerSpinner.getSelectedItem().equals("custom")) {
                    try{
                        if(widthInput.getText().toString().isEmpty() == false && heightInput.getText().toString().isEmpty() == false)
                            applyCustomSize();
                    }catch (Exception e){
                        Logger.error(e);
                    }
                }
            }
        }

        /**
         * Runs after every change, including those that updateControls and SizeTextWatcher make
         * with setText, so programmatic updates also move the preview. showBannerWindow draws
         * nothing unless window mode is showing.
         */
        @Override
        public void afterTextChanged(Editable s) {
            showBannerWindow();
        }
    }

    /**
     * Attached to the width and height fields; a size change resizes the in-layout banner or, in
     * window mode, recentres and redraws the preview.
     */
    public class SizeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                if(bannerViewLayout.getVisibility() == View.VISIBLE){
                    if(bannerSpinner.getSelectedItem().equals("custom"))
                        applyCustomSize();
                }else {

                    // Keep the window horizontally centred unless a custom position is chosen
                    if(bannerWindowPositionSpinner.getSelectedItem().equals("CUSTOM") == false){
                        // With a 1080 px screen and a 320 dp width at density 3.0, the width is
                        // 960 px and x = (1080 - 960) / 2 = 60. Setting xInput fires
                        // PositionTextWatcher, which also redraws the preview.
                        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
                        float density = DisplayUtils.getDensity(getActivity());

                        int width = (int) (Integer.parseInt(widthInput.getText().toString()) * density);
                        int x = (screenWidth - width) / 2;
                        xInput.setText(String.format(Locale.ENGLISH, "%d", x));
                    }

                    // When the width parse above throws, control jumps to the catch and this
                    // redraw is skipped.
                    showBannerWindow();
                }
            }catch (Exception e){
                Logger.error(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Loads a banner from the current selections; action 0 loads into the in-layout view and
     * action 1 loads a window banner.
     */
    public class LoadBannerListener implements View.OnClickListener{

        public int action;
        public LoadBannerListener(int action){
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            if(action == 0){
                if(network != null){
                    appendLog(String.format(Locale.ENGLISH, "Load Banner %s with %s", bannerSpinner.getSelectedItem(),
                            network.getName()));
                    // A custom entry loads with no size argument, so the banner keeps the size
                    // applyCustomSize gave its layout params; any other entry is resolved to a
                    // size with AdSizes.fromName.
                    if(bannerSpinner.getSelectedItem().equals("custom"))
                        bannerView.load(getActivity(),
                                getTestSuite(), network, listAdapter);
                    else
                        bannerView.load(getActivity(), getTestSuite(),
                                AdSizes.fromName((String) bannerSpinner.getSelectedItem()), network, listAdapter);
                }else {
                    appendLog(String.format(Locale.ENGLISH, "Load Banner %s", bannerSpinner.getSelectedItem()));
                    if (bannerSpinner.getSelectedItem().equals("custom"))
                        bannerView.load(getActivity(),
                                getTestSuite(), listAdapter);
                    else
                        bannerView.load(getActivity(),
                                getTestSuite(), AdSizes.fromName((String) bannerSpinner.getSelectedItem()), listAdapter);
                }
            }else if(action == 1) {
                // In window mode both size fields must hold integers. An empty or non-numeric
                // field is logged and no load is attempted.
                int width;
                int height;
                try {
                    width = Integer.parseInt(widthInput.getText().toString());
                    height = Integer.parseInt(heightInput.getText().toString());
                } catch (NumberFormatException e) {
                    Logger.error(e);
                    return;
                }
                // Both fields are parsed even for named sizes, so a window load needs valid
                // numbers in them whatever type is picked. With a network the BannerDebugHelper
                // calls are used, otherwise AdDebugBase, and a named size is converted with
                // AdDebugBase.sizeToName before it is passed.
                if (network != null) {
                    appendLog(String.format(Locale.ENGLISH, "Load Banner %s with %s", bannerWindowTypeSpinner.getSelectedItem(),
                            network.getName()));
                    if(bannerWindowTypeSpinner.getSelectedItem().equals("custom"))
                        BannerDebugHelper.showBannerWithDimensions(getActivity(),
                                getTestSuite(), width, height, network, listAdapter);
                    else
                        BannerDebugHelper.showBannerByName(getActivity(), getTestSuite(),
                                AdDebugBase.sizeToName(AdSizes.fromName((String) bannerWindowTypeSpinner.getSelectedItem())), network, listAdapter);
                }else {
                    appendLog(String.format(Locale.ENGLISH, "Load Banner %s", bannerWindowTypeSpinner.getSelectedItem()));
                    if(bannerWindowTypeSpinner.getSelectedItem().equals("custom"))
                        AdDebugBase.loadWithSize(getActivity(),
                                getTestSuite(), width, height, listAdapter);
                    else
                        AdDebugBase.loadWithSizeName(getActivity(), getTestSuite(),
                                AdDebugBase.sizeToName(AdSizes.fromName((String) bannerWindowTypeSpinner.getSelectedItem())), listAdapter);
                }
            }
        }
    }

    /**
     * Action 0 destroys the in-layout banner; action 1 destroys the window banner for the current
     * test suite and logs whether it is still visible.
     */
    public class BannerDestroyListener implements View.OnClickListener{

        public int action;
        public BannerDestroyListener(int action){
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            appendLog("Destroy Banner");
            if(action == 0)
                bannerView.destroy(getActivity());
            else if(action == 1) {
                // Click handlers already run on the UI thread, where runOnUiThread executes the
                // task at once, so the destroy finishes before the visibility line below is
                // logged.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdDebugBase.destroy(getActivity(), getTestSuite());
                    }
                });
                appendLog("IsReady: " + AdDebugBase.isVisible(getTestSuite()));
            }
        }
    }

    /**
     * TOP and BOTTOM are passed by name to showAtPosition; any other entry shows the banner at the
     * pixel offsets in the x and y fields.
     */
    public class ShowBannerListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            appendLog(String.format(Locale.ENGLISH, "Show Banner at %s", bannerWindowPositionSpinner.getSelectedItem()));
            if(bannerWindowPositionSpinner.getSelectedItem().equals("TOP") || bannerWindowPositionSpinner.getSelectedItem().equals("BOTTOM") ){
                // The fullscreen flags are applied only for the named positions; a CUSTOM
                // placement leaves the system bars as they are.
                if(fullscreenCheckBox.isChecked())
                    getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                AdDebugBase.showAtPosition(getActivity(), getTestSuite(), (String) bannerWindowPositionSpinner.getSelectedItem());
            } else {
                // An empty or non-numeric coordinate is logged and the banner stays where it is.
                try {
                    AdDebugBase.showAt(getActivity(), getTestSuite(), Integer.parseInt(xInput.getText().toString()),
                            Integer.parseInt(yInput.getText().toString()));
                } catch (NumberFormatException e) {
                    Logger.error(e);
                }
            }
        }
    }

    public class HideBannerListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            appendLog("Hide Banner");
            AdDebugBase.hide(getActivity(), getTestSuite());
        }
    }

    /**
     * Hides both mode panels and the fullscreen checkbox, then shows only the ones for the checked
     * button, so an id matching neither button leaves all of them hidden. updateControls runs
     * afterwards because it branches on the new visibility.
     */
    public class ModeCheckedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            bannerViewLayout.setVisibility(View.GONE);
            bannerWindowLayout.setVisibility(View.GONE);
            fullscreenCheckBox.setVisibility(View.GONE);
            if(checkedId == ResourceUtil.getResourceId(getContext(), "id", "banner_view_radiobutton"))
                bannerViewLayout.setVisibility(View.VISIBLE);
            else if(checkedId == ResourceUtil.getResourceId(getContext(), "id", "banner_window_radiobutton")) {
                bannerWindowLayout.setVisibility(View.VISIBLE);
                fullscreenCheckBox.setVisibility(View.VISIBLE);
            }
            updateControls();
        }
    }

    /**
     * Brings the four fields in line with the current mode and spinner choices, then redraws the
     * preview. All fields start disabled, and only the ones the user may edit for the current
     * choice are enabled again. Any parse or lookup failure is logged and stops the update before
     * the redraw.
     */
    public final void updateControls(){
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        float density = DisplayUtils.getDensity(getActivity());

        try{
            xInput.setEnabled(false);
            yInput.setEnabled(false);
            widthInput.setEnabled(false);
            heightInput.setEnabled(false);
            int width = 0;
            int x = 0;
            int height = 0;
            int y = 0;

            // Anything other than a visible view panel, including both panels hidden, takes the
            // window branch below.
            if(bannerViewLayout.getVisibility() == View.VISIBLE){
                xInput.setVisibility(View.GONE);
                yInput.setVisibility(View.GONE);
                xLabel.setVisibility(View.GONE);
                yLabel.setVisibility(View.GONE);
                final AdConfig adConfig = AdSizes.fromName((String) bannerSpinner.getSelectedItem());
                if(adConfig.name.equalsIgnoreCase("custom")){
                    widthInput.setEnabled(true);
                    heightInput.setEnabled(true);

                    // Fills the fields from the banner's current size in dp; a 960 px wide banner
                    // at density 3.0 reads back as 320. Before layout the view's size is 0, so
                    // both fields show 0.
                    width = (int)(bannerView.getWidth() / density);
                    height = (int)(bannerView.getHeight() / density);
                    widthInput.setText(String.format(Locale.ENGLISH, "%s", width));
                    heightInput.setText(String.format(Locale.ENGLISH, "%s", height));
                }else {

                    // Text is only written when it differs, because each setText fires
                    // SizeTextWatcher and with it another resize and redraw.
                    if(widthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", adConfig.width)) == false)
                        widthInput.setText(String.format(Locale.ENGLISH, "%s", adConfig.width));
                    if(heightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", adConfig.height)) == false)
                        heightInput.setText(String.format(Locale.ENGLISH, "%s", adConfig.height));

                    // Resizes the in-layout banner to the dp values of the named size just
                    // written.
                    applyCustomSize();
                }
            }else{
                xInput.setVisibility(View.VISIBLE);
                yInput.setVisibility(View.VISIBLE);
                xLabel.setVisibility(View.VISIBLE);
                yLabel.setVisibility(View.VISIBLE);
                final AdConfig adConfig = AdSizes.fromName((String) bannerWindowTypeSpinner.getSelectedItem());
                if(adConfig.name.equalsIgnoreCase("custom")){
                    widthInput.setEnabled(true);
                    heightInput.setEnabled(true);
                    // CUSTOM unlocks both coordinates, TOP pins y to 0 and BOTTOM derives y from
                    // the typed height; x is left to SizeTextWatcher, which recentres it when the
                    // width changes.
                    if(bannerWindowPositionSpinner.getSelectedItem().equals("CUSTOM")) {
                        xInput.setEnabled(true);
                        yInput.setEnabled(true);
                    }else if(bannerWindowPositionSpinner.getSelectedItem().equals("TOP")){
                        yInput.setText(String.format(Locale.ENGLISH, "%d", 0));
                    }else if(bannerWindowPositionSpinner.getSelectedItem().equals("BOTTOM")){
                        int screenHeight = DisplayUtils.getScreenHeight(getActivity());
                        // BOTTOM puts the window's top edge one typed banner height above the
                        // screen bottom. With a screen height of 1920 px and a 50 dp height at
                        // density 3.0, y = 1920 - 150 = 1770.
                        y = (int) (screenHeight - (Integer.parseInt(heightInput.getText().toString()) * density));
                        yInput.setText(String.format(Locale.ENGLISH, "%d", y));
                    }
                }else {
                    // Named sizes fill the size fields from the config and centre the window
                    // horizontally; with a 1080 px screen and a 320 dp width at density 2.0, the
                    // width is 640 px and x = 220.
                    String position = (String) bannerWindowPositionSpinner.getSelectedItem();

                    if(widthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", adConfig.width)) == false)
                        widthInput.setText(String.format(Locale.ENGLISH, "%s", adConfig.width));
                    if(heightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", adConfig.height)) == false)
                        heightInput.setText(String.format(Locale.ENGLISH, "%s", adConfig.height));

                    // A non-positive width means the banner spans the full screen width
                    width = adConfig.width > 0 ? (int) (adConfig.width * density) : screenWidth;
                    x = (screenWidth - width)/2;

                    if (position.equalsIgnoreCase("TOP")) {
                        xInput.setText(String.format(Locale.ENGLISH, "%d", x));
                        yInput.setText(String.format(Locale.ENGLISH, "%d", 0));
                    } else if (position.equalsIgnoreCase("BOTTOM")) {
                        // BOTTOM measures against the decor view's height rather than the screen
                        // height used for custom sizes; with a decor height of 2400 px and a 90 dp
                        // banner at density 2.0, y = 2400 - 180 = 2220.
                        height = getActivity().getWindow().getDecorView().getHeight();
                        y = (int) (height - (adConfig.height * density));
                        xInput.setText(String.format(Locale.ENGLISH, "%d", x));
                        yInput.setText(String.format(Locale.ENGLISH, "%d", y));
                    } else {
                        xInput.setEnabled(true);
                        yInput.setEnabled(true);
                    }
                }
            }

            // Redraws the preview from whatever the fields now hold.
            showBannerWindow();
        }catch (Exception e){
            Logger.error(e);
        }
    }

    /**
     * Draws the window-mode preview: a translucent, non-touchable popup at the x and y pixel
     * offsets, with the typed dp size scaled to pixels. All four fields are parsed before the old
     * popup is dismissed, so an empty or non-numeric field logs the error and leaves the previous
     * preview on screen. In view mode the old popup is dismissed and no new one is made.
     */
    public final void showBannerWindow(){
        float density = DisplayUtils.getDensity(getActivity());
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());

        try{
            int x = Integer.parseInt(xInput.getText().toString());
            int y = Integer.parseInt(yInput.getText().toString());
            int width = (int) (Integer.parseInt(widthInput.getText().toString()) * density);
            int height = (int) (Integer.parseInt(heightInput.getText().toString()) * density);

            // A non-positive width, such as 0, becomes the full screen width; height gets no such
            // fallback.
            if(width <= 0)
                width = screenWidth;

            // Only one preview exists at a time; the old one is dismissed before its replacement
            // is created.
            if(windowPopup != null && windowPopup.isShowing())
                windowPopup.dismiss();

            if(bannerWindowLayout.getVisibility() == View.VISIBLE) {

                // Translucent, non-touchable overlay that previews the banner window's bounds
                FrameLayout layout = new FrameLayout(getActivity());
                layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layout.setBackgroundColor(Color.argb(155, 155, 155, 155));
                layout.setClickable(false);
                // The popup is built with the pixel size, and the content view's layout params are
                // set to the same size so the grey overlay covers that area.
                windowPopup = BannerWindowFactory.createWindow(getActivity(), layout, width, height);
                windowPopup.getContentView().setLayoutParams(new FrameLayout.LayoutParams(width, height));

                // Not touchable, so the preview does not consume touches and they reach the
                // controls under it.
                windowPopup.setTouchable(false);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // NO_GRAVITY makes x and y offsets from the top-left of the decor root,
                        // matching the pixel values updateControls writes. x and y are locals that
                        // are never reassigned, so the anonymous Runnable can capture them.
                        windowPopup.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, x, y);
                    }
                });
            }

        }catch (Exception e){
            Logger.error(e);
        }
    }
}
