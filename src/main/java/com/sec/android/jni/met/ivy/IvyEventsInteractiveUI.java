/*
 * Interactive UI template types as an enum, each carrying an int code, with getEnum mapping a code
 * back to its constant. Templates use 1 to 28 in declaration order and INPUT_PARAM uses 14602155.
 * Because set() can change any constant's code at runtime, lookups compare against the current
 * codes rather than the declared ones.
 */
package com.sec.android.jni.met.ivy;

public enum IvyEventsInteractiveUI 
{
	TEMPLATE_DEFAULT(1),
	TEMPLATE_4DIRECTION(2),
	TEMPLATE_NUMERIC(3),
	TEMPLATE_PLAYBACK(4),
	TEMPLATE_YAHOO(5),
	TEMPLATE_PSIZE(6),
	TEMPLATE_FULL_BROWSER(7),
	TEMPLATE_INTERNET(8),
	TEMPLATE_DATASERVICE(9),
	TEMPLATE_ROOMEQ(10),
	TEMPLATE_TTX(11),
	TEMPLATE_MHP(12),
	TEMPLATE_FULLBROWSER2(13),
	TEMPLATE_FULLBROWSER3(14),
	TEMPLATE_FULLBROWSER4(15),
	TEMPLATE_FULLBROWSER5(16),
	TEMPLATE_FULLBROWSER6(17),
	TEMPLATE_FULLBROWSER7(18),
	TEMPLATE_FULLBROWSER8(19),
	TEMPLATE_HDMICEC(20),
	TEMPLATE_USBDLNA(21),
	TEMPLATE_INTERNET_4DIRECTION(22),
	TEMPLATE_COLOR(23),
	TEMPLATE_IR(24),
	TEMPLATE_MHEG(25),
	TEMPLATE_NumericNoneEnter(26),
	TEMPLATE_Yahoo_EU(27),
	TEMPLATE_AutoWallMount(28),
	/**
	 * getEnum never compares against this constant; it is returned for every code that no template
	 * matches, including its own 14602155.
	 */
	INPUT_PARAM(14602155);
	
    /**
     * Not final: set() changes it on the single shared enum instance, so every holder of that
     * constant sees the new value.
     */
    private int value;

    private IvyEventsInteractiveUI(int value) {
        this.value = value;
    }

    public int value() { return value; }
    /**
     * Takes any int without checking; after TEMPLATE_COLOR.set(5), getEnum(23) returns INPUT_PARAM
     * and getEnum(5) still returns TEMPLATE_YAHOO, which is tested earlier.
     */
    public void set(int val) {value= val;}

    /* Unmatched values fall back to INPUT_PARAM */
    public static IvyEventsInteractiveUI getEnum(int val)
    {
    	// Tests the codes one by one in declaration order and returns the first match, so if two
    	// constants share a code the earlier one wins; with the declared codes, 0, 29 or any
    	// negative value falls through all 28 tests.
    	return (val == TEMPLATE_DEFAULT.value())? 		TEMPLATE_DEFAULT:
    		((val == TEMPLATE_4DIRECTION.value())? 		TEMPLATE_4DIRECTION:
    		((val == TEMPLATE_NUMERIC.value())? 		TEMPLATE_NUMERIC:
    		((val == TEMPLATE_PLAYBACK.value())? 		TEMPLATE_PLAYBACK:
    		((val == TEMPLATE_YAHOO.value())? 			TEMPLATE_YAHOO:
    		((val == TEMPLATE_PSIZE.value())? 			TEMPLATE_PSIZE:
    		((val == TEMPLATE_FULL_BROWSER.value())?	TEMPLATE_FULL_BROWSER:
    		((val == TEMPLATE_INTERNET.value())?		TEMPLATE_INTERNET:
    		((val == TEMPLATE_DATASERVICE.value())? 	TEMPLATE_DATASERVICE:
    		((val == TEMPLATE_ROOMEQ.value())? 			TEMPLATE_ROOMEQ:
    		((val == TEMPLATE_TTX.value())? 			TEMPLATE_TTX:
        	((val == TEMPLATE_MHP.value())? 			TEMPLATE_MHP:
        	((val == TEMPLATE_FULLBROWSER2.value())? 	TEMPLATE_FULLBROWSER2:
        	((val == TEMPLATE_FULLBROWSER3.value())? 	TEMPLATE_FULLBROWSER3:
        	((val == TEMPLATE_FULLBROWSER4.value())? 	TEMPLATE_FULLBROWSER4:
        	((val == TEMPLATE_FULLBROWSER5.value())? 	TEMPLATE_FULLBROWSER5:
        	((val == TEMPLATE_FULLBROWSER6.value())? 	TEMPLATE_FULLBROWSER6:
        	((val == TEMPLATE_FULLBROWSER7.value())? 	TEMPLATE_FULLBROWSER7:
        	((val == TEMPLATE_FULLBROWSER8.value())? 	TEMPLATE_FULLBROWSER8:
        	((val == TEMPLATE_HDMICEC.value())? 		TEMPLATE_HDMICEC:
        	((val == TEMPLATE_USBDLNA.value())? 		TEMPLATE_USBDLNA:
        	((val == TEMPLATE_INTERNET_4DIRECTION.value())? 	TEMPLATE_INTERNET_4DIRECTION:
        	((val == TEMPLATE_COLOR.value())? 			TEMPLATE_COLOR:
        	((val == TEMPLATE_IR.value())? 				TEMPLATE_IR:
        	((val == TEMPLATE_MHEG.value())? 			TEMPLATE_MHEG:
        	((val == TEMPLATE_NumericNoneEnter.value())? 			TEMPLATE_NumericNoneEnter:
        	((val == TEMPLATE_Yahoo_EU.value())? 			TEMPLATE_Yahoo_EU:
        	((val == TEMPLATE_AutoWallMount.value())? 			TEMPLATE_AutoWallMount:
    		
    		INPUT_PARAM)))))))))))))))))))))))))));
    }
}
