/*
 * Two events for the TV's interactive XML browser, started as 1 and exit as 2, with no lookup from
 * a code back to its constant.
 */
package com.sec.android.jni.met.ivy;

public enum IvyEventsTiggerXmlBrowser 
{
	TIGGER_XML_BROWSER_STARTED(1),	/* Interactive UI XMl started event from TV */
	TIGGER_XML_BROWSER_EXIT(2);		/* Interactive UI XMl exit event from TV*/
	
	
    private final int value;

    private IvyEventsTiggerXmlBrowser(int value) 
    {
        this.value = value;
    }
    
    public int value()
    {
    	return value;
    }
}
