/*
 * Declares the integer codes that ICChannelList's native methods take for channels: an ICChannel
 * element type and nested enums for channel kind, property identifiers, format and list-support
 * bit masks, favourite folders and antenna modes. Each constant carries an int that value()
 * returns. Some enums also let set() reassign that int and let getEnum map a raw int back to a
 * constant. Enum constants are JVM-wide singletons, so a set call changes the value every holder
 * of that constant sees, and later getEnum lookups compare against the changed value.
 */
package com.sec.android.jni.met.ivy;

/**
 * Adds no fields or methods of its own; all of its content is nested enums. They are static, so
 * callers use them without an ICChannel instance.
 */
public class ICChannel extends ICElement
{
	/**
	 * Codes run in order from 0 to 31, one per constant, with INPUT_PARAM set apart at 0x00DECFAB.
	 * There is no getEnum here, so turning an int back into a constant means scanning values() and
	 * comparing value().
	 */
	static public enum ChannelType
    {
		CHANNEL_TYPE_TV						(0),
		CHANNEL_TYPE_ATV					(1),
		CHANNEL_TYPE_DTV					(2),
	    CHANNEL_TYPE_CATV					(3),
	    CHANNEL_TYPE_CDTV					(4),
	    CHANNEL_TYPE_PATV					(5),
	    CHANNEL_TYPE_PDTV					(6),
	    CHANNEL_TYPE_SDTV					(7),
	    CHANNEL_TYPE_FREESAT				(8),
	    CHANNEL_TYPE_CANALDIGITALSAT		(9),
	    CHANNEL_TYPE_TIVUSAT				(10),
	    CHANNEL_TYPE_CD_TVV					(11),
	    CHANNEL_TYPE_BS						(12),
	    CHANNEL_TYPE_CS						(13),
	    CHANNEL_TYPE_ASTRA_HD_PLUS			(14),
	    CHANNEL_TYPE_TNTSAT					(15),
	    CHANNEL_TYPE_DIGITAL_PLUS			(16),
	    CHANNEL_TYPE_CYFRA_PLUS				(17),
	    CHANNEL_TYPE_DSMART					(18),
	    CHANNEL_TYPE_MEDIA					(19),
	    CHANNEL_TYPE_AIR_EXTSRC				(20),
	    CHANNEL_TYPE_CABLE_EXTSRC			(21),
	    CHANNEL_TYPE_SATELLITE_EXTSRC		(22),
	    CHANNEL_TYPE_FREESAT_EXTSRC			(23),
	    CHANNEL_TYPE_CANALDIGITALSAT_EXTSRC	(24),
	    CHANNEL_TYPE_TIVUSAT_EXTSRC			(25),
	    CHANNEL_TYPE_CD_TVV_EXTSRC			(26),
	    CHANNEL_TYPE_BS_EXTSRC				(27),
	    CHANNEL_TYPE_CS_EXTSRC				(28),
	    CHANNEL_TYPE_ASTRA_HD_PLUS_EXTSRC	(29),
	    CHANNEL_TYPE_TNTSAT_EXTSRC			(30),
	    UNKNOWN_CHANNEL_TYPE				(31),
	    INPUT_PARAM							(0x00DECFAB);
		
		
	   	/**
	   	 * Final, so unlike Property, ChannelListSupportType or AntennaMode these codes cannot be
	   	 * changed after class initialisation.
	   	 */
	   	private final int value;

	   	private ChannelType(int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}
	}

	/**
	 * Property identifiers run from 0 to 25 and then jump to 32 and 33 for the last two bouquet
	 * flags. For example, CHANNEL_ASTRAHD_BOUQUET_THREE_BOOL.value() is 32, not 26, so a value
	 * cannot serve as a dense array index without allowing for the gap.
	 */
	static public enum Property
    {
		PROP_NULL							(0),
	    CHANNEL_TYPE_ENUM					(1),
	    CHANNEL_DISPLAY_NAME				(2),
	    CHANNEL_DISPLAY_NUMBER				(3),
	    CHANNEL_MAJOR_NUMBER				(4),
	    CHANNEL_MINOR_NUMBER				(5),
	    CHANNEL_PTC							(6),
	    CHANNEL_PROGRAM_NUMBER				(7),
	    CHANNEL_ANTENNA_MODE_ENUM			(8),
	    CHANNEL_LOCKED_BOOL					(9),
	    CHANNEL_FORMAT_ENUM					(10),
	    CHANNEL_FAVORITE_BOOL				(11),
	    CHANNEL_FOLDER_ENUM					(12),
	    CHANNEL_ADDED_BOOL					(13),
	    CHANNEL_SEARCHED_BOOL				(14),
	    CHANNEL_MODIFIED_NAME_BOOL			(15),
	    CHANNEL_HIDDEN_BOOL					(16),
	    CHANNEL_SCRAMBLED_BOOL				(17),
	    CHANNEL_FOLDER_ONE_ORDER			(18),
	    CHANNEL_FOLDER_TWO_ORDER			(19),
	    CHANNEL_FOLDER_THREE_ORDER			(20),
	    CHANNEL_FOLDER_FOUR_ORDER			(21),
	    CHANNEL_FOLDER_FIVE_ORDER			(22),
	    CHANNEL_SATELLITE_ID				(23),
	    CHANNEL_ASTRAHD_BOUQUET_ONE_BOOL	(24),
	    CHANNEL_ASTRAHD_BOUQUET_TWO_BOOL	(25),
	    CHANNEL_ASTRAHD_BOUQUET_THREE_BOOL	(32),
	    CHANNEL_ASTRAHD_BOUQUET_FOUR_BOOL	(33);
		
		
	   	/**
	   	 * Not final, so set below can overwrite it for the rest of the program's run.
	   	 */
	   	private int value;

	   	private Property(int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value() {
	   		return value;
	   	}

		/**
		 * Overwrites the code on the shared constant. For example, after PROP_NULL.set(5), both
		 * PROP_NULL and CHANNEL_MINOR_NUMBER report 5. Nothing in this class restores the declared
		 * value afterwards.
		 */
		public void set(int val) {
			this.value = val;
		}
	}
	
	/**
	 * Gives each attribute its own bit, from 0x1 up to 0x10000, so attributes combine with | and
	 * are tested with &. For example, a locked TV channel is 0x2 | 0x800 = 0x802, and (0x802 &
	 * CHANNEL_LOCKED.value()) != 0 holds.
	 */
	static public enum ChannelFormat
    {
        // bit mask
	    CHANNEL_ADDED                       (0x1),
	    CHANNEL_TV                          (0x2),
	    CHANNEL_RADIO                       (0x4),
	    CHANNEL_DATA_OTHER                  (0x8),
	    CHANNEL_SCRAMBLED                   (0x10),
	    CHANNEL_SEARCHED                    (0x20),
	    CHANNEL_FAVORITE                    (0x40),
	    CHANNEL_MYCHANNEL_ONE               (0x80),
	    CHANNEL_MYCHANNEL_TWO               (0x100),
	    CHANNEL_MYCHANNEL_THREE             (0x200),
	    CHANNEL_MYCHANNEL_FOUR              (0x400),
	    CHANNEL_LOCKED                      (0x800),
	    CHANNEL_ANALOG                      (0x1000),
	    CHANNEL_MODIFIED_CHNAME             (0x2000),
	    CHANNEL_HIDDEN                      (0x4000),
	    CHANNEL_MYCHANNEL_FIVE              (0x8000),
	    CHANNEL_DIGITAL                     (0x10000),
	    /**
	     * ORs all seventeen single-bit flags, giving 0x1FFFF. It can only refer to constants
	     * declared above it, because Java initialises enum constants in declaration order.
	     */
	    CHANNEL_ALL                         (CHANNEL_ADDED.value() | CHANNEL_TV.value() | CHANNEL_RADIO.value() | CHANNEL_DATA_OTHER.value() |
	                                          CHANNEL_SCRAMBLED.value() | CHANNEL_SEARCHED.value() | CHANNEL_FAVORITE.value() |
	                                          CHANNEL_MYCHANNEL_ONE.value() | CHANNEL_MYCHANNEL_TWO.value() | CHANNEL_MYCHANNEL_THREE.value() |
	                                          CHANNEL_MYCHANNEL_FOUR.value() | CHANNEL_LOCKED.value() | CHANNEL_ANALOG.value() |
	                                          CHANNEL_MODIFIED_CHNAME.value() | CHANNEL_HIDDEN.value() | CHANNEL_MYCHANNEL_FIVE.value() |
	                                          CHANNEL_DIGITAL.value()),
	    /**
	     * Not a single bit, so a bitwise test against this value matches several flags at once
	     * rather than naming one attribute.
	     */
	    INPUT_PARAM	(0x00DECFAB);
		
	   	private final int value;

	   	private ChannelFormat (int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}
	}
	
	/**
	 * Five one-bit folder codes from 0x1 to 0x10. The favourite flags of ChannelFormat and
	 * ChannelListSupportType sit at 0x80 to 0x400 and 0x8000 instead, so a value from one of those
	 * enums is not interchangeable with one from this enum.
	 */
	static public enum ChannelFavoriteFolder
	{
	    FAVORITE_ONE                                 (0x1),
	    FAVORITE_TWO                                 (0x2),
	    FAVORITE_THREE                               (0x4),
	    FAVORITE_FOUR                                (0x8),
	    FAVORITE_FIVE                                (0x10);
		
	   	private final int value;

	   	private ChannelFavoriteFolder (int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}		    
	}
	
	/**
	 * List-filter bits. They are declared out of numeric order, with CHLIST_FREE at 0x800 after
	 * CHLIST_FAVORITE_FIVE at 0x8000, yet each bit from 0x1 to 0x8000 is used exactly once.
	 */
	static public enum ChannelListSupportType
    {
        // bit mask
	    CHLIST_ADDED                     	(0x00000001),
	    CHLIST_TV                        	(0x00000002),
	    CHLIST_RADIO                     	(0x00000004),
	    CHLIST_DATA_OTHER                	(0x00000008),
	    CHLIST_SCRAMBLED                 	(0x00000010),
	    CHLIST_SEARCHED                  	(0x00000020),
	    CHLIST_FAVORITE                  	(0x00000040),
	    CHLIST_FAVORITE_ONE           	 	(0x00000080),
	    CHLIST_FAVORITE_TWO           	 	(0x00000100),
	    CHLIST_FAVORITE_THREE         	 	(0x00000200),
	    CHLIST_FAVORITE_FOUR          	 	(0x00000400),
	    CHLIST_ANALOG                    	(0x00001000),
	    CHLIST_FAVORITE_FIVE      	 	 	(0x00008000),
	    CHLIST_FREE                      	(0x00000800),
	    CHLIST_SATELLITE			     	(0x00002000),
	    CHLIST_ASTRA_HDPLUS     		   	(0x00004000),
	    /**
	     * The OR of all sixteen list flags comes to 0xFFFF, the first value getEnum tests for.
	     */
	    CHLIST_ALL                       	(CHLIST_ADDED.value() | CHLIST_TV.value() | CHLIST_RADIO.value() | CHLIST_DATA_OTHER.value() |
	                                         CHLIST_SCRAMBLED.value() | CHLIST_RADIO.value() | CHLIST_SEARCHED.value() | CHLIST_FAVORITE.value() |
	                                         CHLIST_FAVORITE_ONE.value() | CHLIST_FAVORITE_TWO.value() | CHLIST_FAVORITE_THREE.value() |
	                                         CHLIST_FAVORITE_FOUR.value() | CHLIST_ANALOG.value() |
	                                         CHLIST_FAVORITE_FIVE.value() | CHLIST_FREE.value() | CHLIST_SATELLITE.value() |
	                                         CHLIST_ASTRA_HDPLUS.value()),
	    INPUT_PARAM									(0x00DECFAB);
		
	   	private int value;

	   	private ChannelListSupportType (int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}

		/**
		 * Changing a constant also changes what getEnum matches, because getEnum reads value() at
		 * call time. For example, after CHLIST_TV.set(0x40), getEnum(0x40) returns CHLIST_TV,
		 * since its test runs before CHLIST_FAVORITE's.
		 */
		public void set(int val) {
			this.value = val;
		}
		
		/**
		 * Matches only exact values, testing CHLIST_ALL (0xFFFF) first and then each single flag
		 * in the order written. Any other value falls through to INPUT_PARAM, including a partial
		 * combination such as 0x6 (TV plus radio), as well as 0 and negative numbers.
		 */
		static public ChannelListSupportType getEnum(int val)
		{						
			return val == CHLIST_ALL.value()? CHLIST_ALL :
				   val == CHLIST_ADDED.value()? CHLIST_ADDED : 
					val == CHLIST_TV.value()? CHLIST_TV :
					 val == CHLIST_RADIO.value()? CHLIST_RADIO :
					  val == CHLIST_DATA_OTHER.value()? CHLIST_DATA_OTHER :
						val == CHLIST_ANALOG.value()? CHLIST_ANALOG :
						  val == CHLIST_FREE.value()? CHLIST_FREE :
							val == CHLIST_SCRAMBLED.value()? CHLIST_SCRAMBLED :
							 val == CHLIST_SEARCHED.value()? CHLIST_SEARCHED :
							  val == CHLIST_FAVORITE.value()? CHLIST_FAVORITE :
								val == CHLIST_FAVORITE_ONE.value()? CHLIST_FAVORITE_ONE :
									 val == CHLIST_FAVORITE_TWO.value()? CHLIST_FAVORITE_TWO :	
									  val == CHLIST_FAVORITE_THREE.value()? CHLIST_FAVORITE_THREE :
										val == CHLIST_FAVORITE_FOUR.value()? CHLIST_FAVORITE_FOUR :
											val == CHLIST_FAVORITE_FIVE.value()? CHLIST_FAVORITE_FIVE :
												val == CHLIST_SATELLITE.value()? CHLIST_SATELLITE :
													val == CHLIST_ASTRA_HDPLUS.value()? CHLIST_ASTRA_HDPLUS : INPUT_PARAM;
												
						
		}
	}
	
	/**
	 * One bit per antenna source from 0x1 to 0x8000, with UNKNOWN_ANTENNA on the highest bit and
	 * INPUT_PARAM outside that range.
	 */
	static public enum AntennaMode
	{
	    AIR                      	(0x0001),
	    CABLE                    	(0x0002),
	    SATELLITE                	(0x0004),
	    POD                		 	(0x0008),
	    FREESAT            		 	(0x0010),
	    CANALDIGITALSAT     	 	(0x0020),
	    TIVUSAT                   	(0x0040),
	    CD_TVV                  	(0x0080),
	    ASTRA_HD_PLUS             	(0x0100),
	    TNTSAT                    	(0x0200),
	    DIGITAL_PLUS              	(0x0400),
	    CYFRA_PLUS                	(0x0800),
	    DSMART               	 	(0x1000),
	    BS                        	(0x2000),
	    CS                        	(0x4000),
	    UNKNOWN_ANTENNA         	(0x8000),
	    INPUT_PARAM		            (0x00DECFAB);
		
	   	private int value;

	   	private AntennaMode (int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}

		/**
		 * Like the other set methods, this rewrites the shared constant, so later getEnum calls
		 * compare against the new value.
		 */
		public void set(int val) {
			this.value = val;
		}
		
		/**
		 * Exact match on the current value of each single-bit constant. Anything else returns
		 * UNKNOWN_ANTENNA, such as 0x3 (air plus cable), 0, or INPUT_PARAM's own value, so this
		 * lookup never yields INPUT_PARAM.
		 */
		static public AntennaMode getEnum(int val)
		{						
													    						
					return val == AIR.value()? AIR :
						val == CABLE.value()? CABLE : 
							val == SATELLITE.value()? SATELLITE :
								val == POD.value()? POD :
									 val == FREESAT.value()? FREESAT :	
										val == CANALDIGITALSAT.value()? CANALDIGITALSAT :
											val == TIVUSAT.value()? TIVUSAT :
												val == CD_TVV.value()? CD_TVV :
													val == ASTRA_HD_PLUS.value()? ASTRA_HD_PLUS :
														val == TNTSAT.value()? TNTSAT :
															val == DIGITAL_PLUS.value()? DIGITAL_PLUS :
																val == CYFRA_PLUS.value()? CYFRA_PLUS :
																	val == DSMART.value()? DSMART :
																		   val == BS.value()? BS :
																			val == CS.value()? CS : 
																				val == UNKNOWN_ANTENNA.value()? UNKNOWN_ANTENNA : UNKNOWN_ANTENNA;
																															
		}
	}
}
