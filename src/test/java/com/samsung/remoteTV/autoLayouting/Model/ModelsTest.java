/*
 * Exercises ViewController's model registry without any activity or Android lifecycle. A
 * ViewController is allocated bare, given an empty model table and a proxy action provider, and
 * its private fillKnownModels and getSelectedModel are reached by reflection. The tests then fill
 * the returned models and read their association tables, tab orders, fill orders, hotkeys and
 * gestures. The connected flag feeds the proxy's isConnect, so a test can flip it to reach the
 * branch of getSelectedModel taken when there is no connection.
 */
package com.samsung.remoteTV.autoLayouting.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_HTSModel;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_PModel;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.Controller;
import com.samsung.remoteTV.model.controllers.ViewController;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reads the models that ViewController registers for the device type codes, through its own
 * fillKnownModels and getSelectedModel.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

	/**
	 * Created in registerModels without running a constructor, so it holds only the two field
	 * values that registerModels sets.
	 */
	private ViewController viewController;
	/**
	 * Read afresh on each isConnect call, so a change made in a test reaches the next
	 * getSelectedModel call; every other provider method returns null.
	 */
	private boolean connected = true;

	@Before
	public void registerModels() throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		// allocateInstance creates the object without calling any constructor, so all its fields
		// start at their defaults; the two set calls below are the only values it is given before
		// fillKnownModels runs.
		viewController = (ViewController) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, ViewController.class);
		set(ViewController.class, "_knownModels", new Hashtable<Integer, Model>());
		set(Controller.class, "_actionProvider", Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IActionProvider.class }, (proxy, method, args) -> method.getName().equals("isConnect") ? connected : null));
		// Registers the models into the Hashtable just set, the same table that readKnown returns
		// later.
		invoke("fillKnownModels");
	}

	private void set(Class<?> owner, String name, Object value) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		// The field is looked up on the class that declares it and set on viewController;
		// _actionProvider is declared on Controller, so a lookup on ViewController would not find
		// it.
		field.set(viewController, value);
	}

	private Object invoke(String name, Object... args) throws Exception {
		// Resolves only a method with no parameters or with a single int, the two shapes of
		// fillKnownModels and getSelectedModel.
		Method method = ViewController.class.getDeclaredMethod(name, args.length == 0 ? new Class<?>[0] : new Class<?>[] { int.class });
		method.setAccessible(true);
		return method.invoke(viewController, args);
	}

	private Model filled(int code) throws Exception {
		Model model = (Model) invoke("getSelectedModel", code);
		// The tables of the returned model are read only after fill() has run on it.
		model.fill();
		return model;
	}

	private static Object key(Model model, int id) {
		ItemDescription item = model.get_associationTable().get(id);
		// Gives the first command of the id's item, or null when the id is unmapped or its item
		// has no command; the value may be a REMOCONCODE, a String or an Integer, as the
		// assertions below show.
		return item == null || item.get_command() == null ? null : item.get_command().get_firstCommand();
	}

	/**
	 * Searches only the association table, so a code held solely in the hotkeys table is not found
	 * here.
	 */
	private static boolean sends(Model model, REMOCONCODE code) {
		for (ItemDescription item : model.get_associationTable().values())
			if (item.get_command() != null && item.get_command().get_firstCommand() == code)
				return true;
		return false;
	}

	@Test
	public void eachDeviceGetsTheKeysTabsAndRowsOfItsKind() throws Exception {
		Model tv = filled(0);
		assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(tv.get_tab_order()[0], tv.get_tab_order()[1], tv.get_tab_order()[2]));
		assertSame(REMOCONCODE.REMOCON_POWER, key(tv, R.id.power_remocode));
		assertSame(REMOCONCODE.REMOCON_CHUP, key(tv, R.id.tv_chvol_spinner_up_btn));
		assertEquals("full", key(tv, R.id.tab_button_3_holder));
		// Not every first command is a REMOCONCODE: the tab button carries the tab tag "full" and
		// the first main-menu tile carries an int.
		assertEquals(13315, key(tv, R.id.main_menu_top_1_holder));
		// The digit 5 button keeps its character as the Command's third command.
		assertEquals("5", ((Command) tv.get_associationTable().get(R.id.numbers_tab_numbers_2_2_holder).get_command()).get_thirdCommand());
		assertTrue(Arrays.stream(tv.getFillOrder()).anyMatch(id -> id == R.layout.full_d_tv));
		assertFalse(sends(tv, REMOCONCODE.REMOCON_3D));

		Model tv3D = filled(2);
		assertSame(REMOCONCODE.REMOCON_3D, key(tv3D, R.id.full_d_1_3_holder));

		// Code 64 gives a BD_PModel that opens on the playback tab, and its first hotkey is read
		// from the hotkeys table, not the association table.
		Model player = filled(64);
		assertTrue(player instanceof BD_PModel);
		assertEquals(Model.TAB_PLAYBACK, player.get_tab_order()[0]);
		assertSame(REMOCONCODE.REMOCON_BD_DISC_MENU, key(player, R.id.control_full_b_1));
		assertSame(REMOCONCODE.REMOCON_BD_CHLIST, player.get_hotkeysTable().get(R.id.hotkey_tab_1_1_holder).get_command().get_firstCommand());
		assertTrue(Arrays.stream(player.getFillOrder()).anyMatch(id -> id == R.layout.full_d_bd_p));

		Model homeTheatre = filled(69);
		assertTrue(homeTheatre instanceof BD_HTSModel);
		assertEquals(Model.TAB_PLAYBACK, homeTheatre.get_tab_order()[0]);
		assertSame(REMOCONCODE.REMOCON_MUTE, key(homeTheatre, R.id.control_full_b_mute));
		assertSame(REMOCONCODE.REMOCON_BD_PL2, key(homeTheatre, R.id.full_d_1_2_holder));
		assertTrue(Arrays.stream(homeTheatre.getFillOrder()).anyMatch(id -> id == R.layout.full_b_bd_hts));

		Model recorder = filled(71);
		assertEquals(Model.TAB_PROG, recorder.get_tab_order()[0]);

		// None of these codes has the playback or programme tab, which codes 64, 69 and 71 open
		// on.
		for (int code : new int[] { 0, 2, 7, 13, 20, 49, 61 })
			for (int tab : filled(code).get_tab_order())
				assertTrue(tab != Model.TAB_PLAYBACK && tab != Model.TAB_PROG);
	}

	@Test
	public void everyRegisteredModelFillsItsScreensAndGestures() throws Exception {
		// Every registered code, including the entry under -100, must fill, map power and return,
		// have exactly three tabs and define all nine gestures.
		Hashtable<Integer, Model> known = readKnown();
		for (Integer code : known.keySet()) {
			Model model = known.get(code);
			model.fill();
			assertTrue(model.isFilled());
			assertNotNull(code + " power", key(model, R.id.power_remocode));
			assertNotNull(code + " return", key(model, R.id.return_remocode));
			assertEquals(3, model.get_tab_order().length);
			for (String gesture : new String[] { "UP", "DOWN", "LEFT", "RIGHT", "ENTER", "CHUP", "CHDOWN", "VOLUP", "VOLDOWN" })
				assertNotNull(code + " " + gesture, model.getGestureBehavior().get(gesture));
		}
	}

	@SuppressWarnings("unchecked")
	private Hashtable<Integer, Model> readKnown() throws Exception {
		Field field = ViewController.class.getDeclaredField("_knownModels");
		field.setAccessible(true);
		return (Hashtable<Integer, Model>) field.get(viewController);
	}

	@Test
	public void anUnknownCodeFallsBackToTheUsTvAndNoConnectionToTheDefault() throws Exception {
		// Code 99 is not registered and returns the very same instance as code 0; with isConnect
		// false even the registered code 64 returns the entry stored under -100.
		assertSame(invoke("getSelectedModel", 0), invoke("getSelectedModel", 99));
		connected = false;
		assertSame(readKnown().get(-100), invoke("getSelectedModel", 64));
	}

	@Test
	public void aModelChainAddsEachLinksChange() throws Exception {
		// China 1050 <- EU 1050 <- READY 1050 <- READY_NO_TTX 1050 <- 1050_3D <- 1180 <- US 1180 <- US.
		Model china = filled(57);
		// Code 57 carries the changes of every link in the chain: the Chinese source string, no
		// centred top string, the EU volume icon and a TTX key; code 56 still holds the 3D key
		// that 57 lacks.
		assertEquals(R.string.string_Source_cn, (int) china.get_associationTable().get(R.id.full_a_top_string).get_firstTextId());
		assertNull(china.get_associationTable().get(R.id.full_a_top_string_center));
		assertSame(REMOCONCODE.REMOCON_TTX_MIX, key(china, R.id.numbers_tab_numbers_4_1_holder_first));
		assertSame(REMOCONCODE.REMOCON_HDMI, key(china, R.id.control_full_b_3));
		assertEquals(R.drawable.icon_eu_vol, (int) china.get_associationTable().get(R.id.control_full_b_vol).get_firstImageId());
		assertFalse(sends(china, REMOCONCODE.REMOCON_3D));
		assertSame(REMOCONCODE.REMOCON_3D, key(filled(56), R.id.full_d_1_3_holder));
	}

	@Test
	public void onlyTheSecondTvFeatureAddsTheDualTvTile() throws Exception {
		Model tv = filled(0);
		// A plain fill leaves the fourth top tile unmapped; fillwithOhterFeature with
		// OTHER_FEATURE_2NDTV adds it with the dual-TV label.
		assertNull(tv.get_associationTable().get(R.id.main_menu_top_4_holder));
		tv.fillwithOhterFeature(Model.OTHER_FEATURE_2NDTV);
		assertEquals(R.string.string_DualTV, (int) tv.get_associationTable().get(R.id.main_menu_top_4_holder).get_firstTextId());
	}
}
