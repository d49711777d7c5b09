/*
 * Builds the remote's menu screen from a MenuMetaData list. Each menu item gets a bottom tab
 * button, an optional strip of top buttons, and a control widget made by a MenuBuilder whose
 * behavior is chosen by the item type. draw stores these views per item in _currentMenuItems,
 * keyed by identifier, and shows the first item's views. It lays the tabs out in a plain bar, or
 * in a horizontal scroll when there are more than three. Clicking a tab looks its item up by the
 * button tag, sends the item's action through the IActionProvider, swaps in that item's views, and
 * rebuilds the host activity's hidden options menu from the item's hidden titles and urls.
 */
package com.samsung.remoteTV.tigerProtocol;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.remoteTV.tigerProtocol.entities.MenuMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.remoteTV.tigerProtocol.menus.ChVolControlMenuBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.menus.MediaControlMenuBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.menus.MediaMenuBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.menus.MenuBuilder;
import com.samsung.remoteTV.tigerProtocol.menus.MousepadMenuBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.menus.QwertyMenuBuilderBehavior;
import com.samsung.remoteTV.tigerProtocol.menus.SearchMenuBuilderBehavior;
import com.samsung.smartview.R;

import java.util.ArrayList;
import java.util.Hashtable;

public class MenuItemsBuilder extends TiggerViewBuilder{
    String port = "55001";
    /**
     * Total item count of the draw in progress. draw sets it before each CreateButton call, and
     * CreateButton fills the hidden menu at build time only when it equals 1. It stays 0 until the
     * first draw.
     */
    private int _number;
    private EventProvider _eventProvider;
    /**
     * Caller-supplied map from identifier to title. Only the second constructor sets it, and draw
     * clears and refills it on every call.
     */
    private Hashtable<String,String> _menuItemsId;
    private Model _currentModel;
    /**
     * Shared with the host activity through setHiddenMenu, and cleared and refilled every time a
     * hidden menu is built. Only the second and third constructors create it.
     */
    ArrayList<ItemMenu> itemMenuArrayList;

    /**
     * The model is read only when draw creates the mediacontrol and chvolcontrol behaviors, so a
     * change takes effect on the next draw.
     */
    public void set_currentModel(Model model) {
        this._currentModel = model;
    }

    /**
     * Per-item bundle that a tab click swaps into the holders. Any view may be null, in which case
     * the holder keeps whatever it showed before.
     */
    public class MenuContent{
        private View _topItems;
        private View _menuControls;
        private View _bottomButton;
        private String _action;
        private String _type;

        public View getTopItems() {
            return _topItems;
        }

        public void setTopItems(View topItems) {
            _topItems = topItems;
        }

        public View getMenuControls() {
            return _menuControls;
        }

        public void setMenuControls(View menuControls) {
            _menuControls = menuControls;
        }

        public View getBottomButton() {
            return _bottomButton;
        }

        public void setBottomButton(View bottomButton) {
            _bottomButton = bottomButton;
        }

        public String getAction() {
            return _action;
        }

        public void setAction(String action) {
            _action = action;
        }

        public void setType(String type) {
            _type = type;
        }

        public String getType(){
            return _type;
        }

    }



    /**
     * Maps an item identifier, or "" for a null one, to its content. The tab click listeners read
     * it through the button tag. A duplicate identifier overwrites the earlier entry, so both tabs
     * then show the later item.
     */
    Hashtable<String,MenuContent> _currentMenuItems;
    /**
     * Tab buttons in menu order. draw adds them to the bar only when there is more than one item.
     */
    ArrayList<View> _currentBottomItems;
    private IActionProvider _actionProvider;

    /**
     * Leaves the event provider, _menuItemsId and itemMenuArrayList unset, and draw uses all
     * three.
     */
    public MenuItemsBuilder(LinearLayout bottomMenuHolder, LinearLayout topMenuHolder, LinearLayout menuControlsHolder, LinearLayout widgetsHolder, LinearLayout messageHolder, Context context , IActionProvider actionProvider,TextView categoryHolder) {
        super(bottomMenuHolder, topMenuHolder, menuControlsHolder, widgetsHolder, messageHolder, context, actionProvider,categoryHolder);
        _currentMenuItems  = new Hashtable<String,MenuContent>();
        _currentBottomItems = new ArrayList<View>();
        _actionProvider = actionProvider;
    }

    /**
     * The only constructor that sets _menuItemsId, which draw needs.
     */
    public MenuItemsBuilder(LinearLayout bottomMenuHolder, LinearLayout topMenuHolder, LinearLayout menuControlsHolder, LinearLayout widgetsHolder, LinearLayout messageHolder, Context context , IActionProvider actionProvider, EventProvider eventProvider, TextView categoryHolder, Hashtable<String,String> menuItemsId){
         super(bottomMenuHolder, topMenuHolder, menuControlsHolder, widgetsHolder, messageHolder, context, actionProvider,categoryHolder);
         _eventProvider = eventProvider;
         _menuItemsId = menuItemsId;
         itemMenuArrayList = new ArrayList<ItemMenu>();
         _currentMenuItems  = new Hashtable<String,MenuContent>();
         _currentBottomItems = new ArrayList<View>();
         _actionProvider = actionProvider;
    }
    public MenuItemsBuilder(LinearLayout bottomMenuHolder, LinearLayout topMenuHolder, LinearLayout menuControlsHolder, LinearLayout widgetsHolder, LinearLayout messageHolder, Context context , IActionProvider actionProvider,EventProvider eventProvider,Model model,TextView categoryHolder) {
        super(bottomMenuHolder, topMenuHolder, menuControlsHolder, widgetsHolder, messageHolder, context, actionProvider,categoryHolder);
        _eventProvider = eventProvider;
        _currentModel = model;
        itemMenuArrayList = new ArrayList<ItemMenu>();
        _currentMenuItems  = new Hashtable<String,MenuContent>();
        _currentBottomItems = new ArrayList<View>();
        _actionProvider = actionProvider;

    }

    /**
     * Rebuilds the whole menu screen. The metadata must be a MenuMetaData holding at least one
     * item, because the first item's title is read before the loop.
     */
    @Override
    public void draw(MetaDataItem metaData) {
        _bottomMenuHolder.removeAllViews();
        _widgetsHolder.removeAllViews();
        _messageHolder.removeAllViews();
        _messageHolder.setVisibility(View.GONE);
        _menuControlsHolder.removeAllViews();

        // Asks the VM to collect the views just released before a new set is built.
        Runtime.getRuntime().gc();


        ArrayList<MenuItem> menuItems = ((MenuMetaData) metaData).get_menuItems();
        _currentMenuItems.clear();
        _currentBottomItems.clear();
        if (_menuItemsId != null)
            _menuItemsId.clear();
        _categoryHolder.setText(menuItems.get(0).getTitle());

        // One builder serves every item. A type that sets no behavior, such as remote or an
        // unknown type, reuses the behavior left by an earlier item.
        MenuBuilder menuBuilder = new MenuBuilder();
        menuBuilder.set_context(this._context);
        menuBuilder.set_actionProvider(this._actionProvider);
        this._menuControlsHolder.removeAllViews();
        _menuControlsHolder.setVisibility(View.VISIBLE);



        LinearLayout scrollContent = new LinearLayout(_context);
        LinearLayout.LayoutParams scrollContentsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollContent.setLayoutParams(scrollContentsParams);
        scrollContent.setGravity(Gravity.CENTER);

        // Builds each item's views but attaches none of them yet. Attaching happens after the
        // loop, once every item is known.
        for(MenuItem mi: menuItems){
            // Exit aborts the whole draw. Views built for earlier items are dropped, and the top
            // holder keeps its old content, because it is only cleared after the loop.
            if (mi.getType().equalsIgnoreCase("exit")) {
                _messageHolder.removeAllViews();
                _messageHolder.setVisibility(View.GONE);
                _eventProvider.BroadcastEvent (new Args<>(this, 13330, null));
                return;
            }
            if (mi.getType().equalsIgnoreCase("media")) {
                menuBuilder.set_builderBehavior(new MediaMenuBuilderBehavior());
            }else if ((mi.getType().equalsIgnoreCase("remote"))) {
                // Remote raises its event and still gets a tab and content like any other item.
                this._eventProvider.BroadcastEvent(new Args<>(this, 13331, null));
            } else if ((mi.getType().equalsIgnoreCase("mediacontrol"))) {
                menuBuilder.set_builderBehavior(new MediaControlMenuBuilderBehavior(this._currentModel));
            } else if ((mi.getType().equalsIgnoreCase("mousepad"))) {
                menuBuilder.set_builderBehavior(new MousepadMenuBuilderBehavior());
            } else if ((mi.getType().equalsIgnoreCase("qwerty"))) {
                menuBuilder.set_builderBehavior(new QwertyMenuBuilderBehavior(this._eventProvider));
            } else if ((mi.getType().equalsIgnoreCase("search"))) {
                menuBuilder.set_builderBehavior(new SearchMenuBuilderBehavior(this._eventProvider));
            } else if ((mi.getType().equalsIgnoreCase("chvolcontrol"))) {
                menuBuilder.set_builderBehavior(new ChVolControlMenuBuilderBehavior(this._currentModel));
            }


            MenuContent menuContent = new MenuContent();


            if (mi.get_multiTitles().size()>0){
                View topStrip = CreateTopStrip(mi);
                menuContent.setTopItems(topStrip);
            }
            View menuControl = menuBuilder.BuildWidget(mi);
            if (menuControl!=null)
                menuContent.setMenuControls(menuControl);

            // Must be set before CreateButton, which checks for the single-item case.
            _number = menuItems.size();
            View bottomButton = CreateButton(mi);
            menuContent.setBottomButton(bottomButton);
            _currentBottomItems.add(bottomButton);

            // An empty or null onClick leaves the action null, and the tab click then sends null.
            if ((mi.getOnClick()!= null) && (!mi.getOnClick().equalsIgnoreCase("")))
                menuContent.setAction(mi.getOnClick());

            menuContent.setType(mi.getType());
            if (_menuItemsId != null)
                _menuItemsId.put(mi.getIdentifier()==null?"":mi.getIdentifier(),mi.getTitle());
            WLog.d("put"," :" + mi.getIdentifier() + " :" + mi.getTitle());
            // Null identifiers share the "" key, so a later null-identified item replaces an
            // earlier one.
            if (mi.getIdentifier()!=null)
                _currentMenuItems.put(mi.getIdentifier(),menuContent);
            else
                _currentMenuItems.put("",menuContent);

        }

        WLog.d("put","===========================");

        _bottomMenuHolder.removeAllViews();
        _topMenuHolder.removeAllViews();
        _menuControlsHolder.removeAllViews();
        // A single item gets no tab bar. Its top strip goes into the bottom holder and the top
        // holder is hidden. CreateButton has already filled its hidden menu, because there is no
        // tab to click.
        if (menuItems.size()==1){
            MenuContent mc = _currentMenuItems.get(menuItems.get(0).getIdentifier()==null?"":menuItems.get(0).getIdentifier());
            if (mc.getTopItems() != null){ _bottomMenuHolder.addView(mc.getTopItems());_topMenuHolder.setVisibility(View.GONE);}
            if (mc.getMenuControls() != null) _menuControlsHolder.addView(mc.getMenuControls());
        }
        // Several items show the first item's content as the initial selection. No tab is
        // highlighted yet, since highlighting only happens on click.
        if (menuItems.size()>1) {
            MenuContent mc = _currentMenuItems.get(menuItems.get(0).getIdentifier()==null?"":menuItems.get(0).getIdentifier());
            _topMenuHolder.setVisibility(View.VISIBLE);
            if (mc.getTopItems() != null) _topMenuHolder.addView(mc.getTopItems());
            if (mc.getMenuControls() != null) {
                _menuControlsHolder.addView(mc.getMenuControls());
            }
            for (View btn : _currentBottomItems)
                scrollContent.addView(btn);

            // Tabs are 155 px wide. With four tabs the bar needs 620 px, so it goes into a
            // horizontal scroll. Three or fewer get the plain menu background instead.
            if (_currentBottomItems.size() > 3) {
                _bottomMenuHolder.addView(WrapInHorizontalScroll(scrollContent));
            } else {
                scrollContent.setBackgroundResource(R.drawable.menu_bg);
                _bottomMenuHolder.addView(scrollContent);
            }
        }
    }

    /**
     * Sets the relative positions of the widgets holder and the menu-controls holder. When
     * condition is true, the widgets holder fills the height above the bottom holder, and the
     * controls holder wraps its content between the top holder and the menuControlsHolder id. When
     * it is false, the two param sets trade places: the widgets holder takes the fill-height
     * params between top and controls, and the controls holder wraps above the bottom holder.
     */
    private void switchViews(boolean condition){

        if (condition){
            RelativeLayout.LayoutParams newWidgetParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
            newWidgetParams.addRule(RelativeLayout.ABOVE, R.id.bottomMenuHolder);

            RelativeLayout.LayoutParams newMenuControlsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            newMenuControlsParams.addRule(RelativeLayout.ABOVE, R.id.menuControlsHolder);
            newMenuControlsParams.addRule(RelativeLayout.BELOW, R.id.topMenuHolder);

            _widgetsHolder.setLayoutParams(newWidgetParams);
            _menuControlsHolder.setLayoutParams(newMenuControlsParams);
        }else{
            RelativeLayout.LayoutParams newWidgetParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            newWidgetParams.addRule(RelativeLayout.ABOVE, R.id.bottomMenuHolder);

            RelativeLayout.LayoutParams newMenuControlsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.FILL_PARENT);
            newMenuControlsParams.addRule(RelativeLayout.ABOVE, R.id.menuControlsHolder);
            newMenuControlsParams.addRule(RelativeLayout.BELOW, R.id.topMenuHolder);

            _widgetsHolder.setLayoutParams(newMenuControlsParams);
            _menuControlsHolder.setLayoutParams(newWidgetParams);
        }

    }



    /**
     * Does nothing. draw clears the holders itself at the start of every call.
     */
    @Override
    public void Clear() {

    }
    /**
     * Pairs a hidden-menu title with its click listener so the host activity can rebind them from
     * itemMenuArrayList.
     */
    public class ItemMenu{
        private android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener;
        private String _menuItemTitle;

        public String get_menuItemTitle() {
            return _menuItemTitle;
        }

        public void set_menuItemTitle(String _menuItemTitle) {
            this._menuItemTitle = _menuItemTitle;
        }

        public android.view.MenuItem.OnMenuItemClickListener getOnMenuItemClickListener() {
            return onMenuItemClickListener;
        }

        public void setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
            this.onMenuItemClickListener = onMenuItemClickListener;
        }
    }

    /**
     * Builds one tab. The button tag holds the item identifier, which the click listener uses to
     * find the item's MenuContent. The item's hidden titles and urls are stored as keyed tags on
     * the button so the listeners can read them back from the view.
     */
    private View CreateButton(final MenuItem menuItem){
        ArrayList<String> hidden_titles= menuItem.get_hiddenTitles();
        ArrayList<String> hidden_urls= menuItem.get_hiddenUrls();
        // A null title list counts as no hidden entries. The urls list must then have at least as
        // many entries as there are titles, because each index is read from both.
        int hiddenCount;
        if (hidden_titles!=null)
            hiddenCount = hidden_titles.size();
        else
            hiddenCount = 0;
        RelativeLayout button = new RelativeLayout(_context);
        button.setBackgroundResource(R.drawable.tc_softkey_bg_4);
        TextView buttonText =  new TextView(_context);
        buttonText.setText(menuItem.getName());
        buttonText.setTextColor(0xffffffff);
        // An icon is fetched only when the string starts with http. A non-empty non-http icon just
        // gets an empty ImageView that is never attached.
        if ((menuItem.getIcon()!=null) && (!menuItem.getIcon().equalsIgnoreCase(""))){
            ImageView imgIcon = new ImageView(_context);
            ImageFromWeb image = ImageFromWeb.getInstance();
            if (menuItem.getIcon().startsWith("http"))
                image.download(menuItem.getIcon(), imgIcon);
            // The icon layout is used only when an icon is being fetched. Otherwise the text is
            // centered alone.
            if (menuItem.getIcon().startsWith("http")) {
                buttonText.setId(0);
                imgIcon.setId(1);
                // Fixed 40×40 px icon. The text is placed below it, centered horizontally, and the
                // icon has a 10 px top margin.
                RelativeLayout.LayoutParams  params= new RelativeLayout.LayoutParams(40,40);
                imgIcon.setLayoutParams(params);
                button.addView(imgIcon, 0);
                button.addView(buttonText, 1);
                ((android.widget.RelativeLayout.LayoutParams)buttonText.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
                ((android.widget.RelativeLayout.LayoutParams)buttonText.getLayoutParams()).addRule(RelativeLayout.BELOW, imgIcon.getId());
                ((android.widget.RelativeLayout.LayoutParams)buttonText.getLayoutParams()).topMargin=0;
                ((android.widget.RelativeLayout.LayoutParams)imgIcon.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
                ((android.widget.RelativeLayout.LayoutParams)imgIcon.getLayoutParams()).topMargin=10;      //// top margin for icon
            }else{
                button.addView(buttonText);
                ((android.widget.RelativeLayout.LayoutParams)buttonText.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            }

        }else{
            button.addView(buttonText);
            ((android.widget.RelativeLayout.LayoutParams)buttonText.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        // Fixed 155 px width. This is what makes more than three tabs overflow into the scroll
        // bar.
        button.setLayoutParams(new ViewGroup.LayoutParams(155, ViewGroup.LayoutParams.FILL_PARENT));
        button.setPadding(0, 0, 0, 0);
        button.setTag(menuItem.getIdentifier());
        final Resources resource = _context.getResources();
        final int[] id_titles = new int[hiddenCount];
        final int[] id_urls = new int[hiddenCount];
        // Final copy so the anonymous listeners can capture the count.
        final int hiddenCountCaptured = hiddenCount;
        if (hiddenCount != 0)
            for (int i = 0; i < hiddenCount; i++) {
                // Each tag key is looked up by name with a 1-based suffix. For i=0 the keys are
                // key_hidden_menu_title1 and id/key_hidden_menu_url1 in package
                // com.samsung.smartview.
                id_titles[i] = resource.getIdentifier("key_hidden_menu_title" + (i + 1), "id", "com.samsung.smartview");
                id_urls[i] = resource.getIdentifier("id/key_hidden_menu_url" + (i + 1), "id", "com.samsung.smartview");
                button.setTag(id_titles[i], hidden_titles.get(i));
                button.setTag(id_urls[i], hidden_urls.get(i));
            }

        // Read once at build time. Both the click listener and the single-item path fill this same
        // Menu object.
        final Menu myMenu = ((Main)_context).getHiddenMenu();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btnTab) {

               // Looks up the action using the tag, the identifier set above, through the map
               // built in draw.
               String action = _currentMenuItems.get(btnTab.getTag()).getAction();
                _categoryHolder.setText(menuItem.getTitle());
                // Replaces the hidden menu with this item's entries, using j as each entry's item
                // id. A tab without hidden entries empties the activity's menu and list instead.
                if (hiddenCountCaptured != 0) {
                    if (myMenu != null) {
                        myMenu.clear();
                        // itemMenuArrayList is shared across all tabs, so each click discards the
                        // previous tab's pairs.
                        if (itemMenuArrayList != null)
                            itemMenuArrayList.clear();
                        for (int j = 0; j < hiddenCountCaptured; j++) {
                            myMenu.add(0, j, 0, (CharSequence) btnTab.getTag(id_titles[j]));
                            android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener = new android.view.MenuItem.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(android.view.MenuItem item) {
                                    String str = item.getTitle().toString();
                                    String actionHidden = "";
                                    // Matches the clicked entry's title against the stored titles,
                                    // ignoring case. The last match wins, and no match sends an
                                    // empty string.
                                    for (int k = 0; k < hiddenCountCaptured; k++) {
                                        if (str.equalsIgnoreCase((String) btnTab.getTag(id_titles[k])))
                                            actionHidden = (String) btnTab.getTag(id_urls[k]);
                                    }
                                    _actionProvider.sendAction(actionHidden);
                                    // Beside sending its url, a Tools entry raises event 13315.
                                    // The event source is this listener, not the builder.
                                    if (str.equalsIgnoreCase("Tools")) {
                                        _eventProvider.BroadcastEvent(new Args<>(this, 13315, null));
                                    }
                                    // Returns false so the platform continues its own menu-item
                                    // handling.
                                    return false;
                                }
                            };
                            myMenu.getItem(j).setOnMenuItemClickListener(onMenuItemClickListener);
                            ItemMenu itemMenu = new ItemMenu();
                            itemMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                            itemMenu.set_menuItemTitle((String) myMenu.getItem(j).getTitle());
                            itemMenuArrayList.add(itemMenu);

                        }

                    }

                        ((Main) _context).setHiddenMenu(myMenu, true, itemMenuArrayList);
                } else {
                            ((Main) _context).getMenuItemArrayList().clear();
                            ((Main) _context).getHiddenMenu().clear();
                        }



                // Resets every sibling tab to the normal background, then marks the clicked one
                // with the selected background.
                ViewGroup menuHolder = (ViewGroup)btnTab.getParent();
                if (menuHolder != null){
                    for(int i=0;i<menuHolder.getChildCount();i++){
                        menuHolder.getChildAt(i).setBackgroundResource(R.drawable.tc_softkey_bg_4);
                    }
                    btnTab.setBackgroundResource(R.drawable.tc_softkey_btn_4);
                }
                _actionProvider.sendAction(action);
                // An item without controls or a top strip leaves the previously shown views in
                // place.
                if (_currentMenuItems.get(btnTab.getTag()).getMenuControls()!= null){
                    _menuControlsHolder.removeAllViews();
                    _menuControlsHolder.addView(_currentMenuItems.get(btnTab.getTag()).getMenuControls());
                }
                if (_currentMenuItems.get(btnTab.getTag()).getTopItems()!= null) {
                    _topMenuHolder.removeAllViews();
                    _topMenuHolder.addView(_currentMenuItems.get(btnTab.getTag()).getTopItems());
                }
            }
        });
        // With a single menu item the hidden menu is filled right away instead of on click
        if (_number == 1){
            // Same menu rebuild as the click path, but it reads the tags from this button directly
            // and runs while draw is still building.
            if (hiddenCount != 0) {
                if (myMenu != null) {
                    myMenu.clear();
                    if (itemMenuArrayList != null)
                        itemMenuArrayList.clear();
                    for (int j = 0; j < hiddenCount; j++) {
                        myMenu.add(0, j, 0, (CharSequence) button.getTag(id_titles[j]));

                        // Final copy of the count for the listener below.
                        final int i2 = hiddenCount;
                        android.view.MenuItem.OnMenuItemClickListener onMenuItemClickListener = new android.view.MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(android.view.MenuItem item) {
                                String str = item.getTitle().toString();
                                String actionHidden = "";
                                for (int k = 0; k < i2; k++) {
                                    if (str.equalsIgnoreCase((String) button.getTag(id_titles[k])))
                                        actionHidden = (String) button.getTag(id_urls[k]);
                                }
                                _actionProvider.sendAction(actionHidden);
                                if (str.equalsIgnoreCase("Tools")) {
                                    _eventProvider.BroadcastEvent(new Args<>(this, 13315, null));
                                }
                                return false;
                            }
                        };
                        myMenu.getItem(j).setOnMenuItemClickListener(onMenuItemClickListener);
                        ItemMenu itemMenu = new ItemMenu();
                        itemMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                        itemMenu.set_menuItemTitle((String) myMenu.getItem(j).getTitle());
                        itemMenuArrayList.add(itemMenu);
                    }

                }
                        ((Main) _context).setHiddenMenu(myMenu, true, itemMenuArrayList);
             } else {
                        ((Main) _context).getMenuItemArrayList().clear();
                       ((Main) _context).getHiddenMenu().clear();
                      }

        }

        return button;
    }

    /**
     * Builds the row of sub-buttons for an item's multiTitles. Each button carries its url as the
     * tag and sends it when clicked.
     */
    private View CreateTopStrip(MenuItem menuItem){
        ArrayList<String> titles =  menuItem.get_multiTitles();
        ArrayList<String> urls =  menuItem.get_multiUrls();

        LinearLayout scrollContent = new LinearLayout(_context);
        scrollContent.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams scrollContentsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollContent.setLayoutParams(scrollContentsParams);
        scrollContent.setPadding(0, 0, 0, 0);
        scrollContent.setGravity(Gravity.CENTER);

        for(int i=0;i<titles.size(); i++){
            String title=titles.get(i);
            // The urls list may be shorter than titles. Missing urls become "", and that empty
            // string is sent on click.
            String url="";
            if (i<urls.size())
                url=urls.get(i);

            Button menuButton = new Button(_context);

            menuButton.setBackgroundResource(R.drawable.tc_softkey_bg_4);
            menuButton.setText(title);
            menuButton.setTextColor(0xffffffff);
            // 150×92 px buttons. The height matches the 92 px scroll wrapper.
            LinearLayout.LayoutParams  params= new LinearLayout.LayoutParams(150,92);
            menuButton.setLayoutParams(params);
            menuButton.setTag(url);
            menuButton.setFocusable(true);
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View btnTab) {
                    String action = (String)btnTab.getTag();
                    ViewGroup menuHolder = (ViewGroup)btnTab.getParent();
                    if (menuHolder != null){
                        // Loop variable i here shadows the outer loop index and only walks the
                        // sibling buttons.
                        for(int i=0;i<menuHolder.getChildCount();i++){
                            menuHolder.getChildAt(i).setBackgroundResource(R.drawable.tc_softkey_bg_4);
                        }
                        btnTab.setBackgroundResource(R.drawable.tc_softkey_btn_4);
                    }
                    _actionProvider.sendAction(action);
                }
            });
            scrollContent.addView(menuButton);
        }

        // Five titles, for example, need 750 px, so more than three go into a horizontal scroll.
        // Three or fewer get the plain menu background.
        if (titles.size()>3){
           return WrapInHorizontalScroll(scrollContent);

        }else{
            scrollContent.setBackgroundResource(R.drawable.menu_bg);
            return scrollContent;
        }
    }

    /**
     * Wraps a row in a full-width horizontal scroll with a fixed height of 92 px. Taller content
     * is clipped to that height.
     */
    private View WrapInHorizontalScroll(View scrollContent){
        HorizontalScrollView scrollView = new HorizontalScrollView(_context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 92));
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.addView(scrollContent);
        return scrollView;
    }

}
