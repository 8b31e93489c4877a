/*
 * Keeps the purchase flag, gold, gems, coins and bonus flag in static fields, loads them from the
 * local file save_pay when constructed, and writes them back after every change. onPayResult turns
 * a payment outcome code into currency grants.
 */
package com.game.core;

import android.pay.PayListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.game.core.data.Level;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SaveData implements PayListener {
	public static boolean bonusUnlocked = false;
	public static boolean purchased;
	/**
	 * Set only by the constructor, so save and the spend methods need a SaveData to have been
	 * built first.
	 */
	private static FileHandle saveFile;
    static int gold = 0;
	static int gems = 0;
	public static int coins = 2000;
	public static int totalSpent;

    public SaveData() {
    	saveFile = Gdx.files.local("save_pay");
        if (saveFile.exists()) {
                DataInputStream in = null;
                try {
                        in = new DataInputStream(saveFile.read((int)saveFile.length()));
                        // Fields are read in the exact order save writes them; changing one side
                        // without the other misaligns every later value.
                        purchased = in.readBoolean();
                        gold = in.readInt();
                        gems = in.readInt();
                        coins = in.readInt();
                        bonusUnlocked = in.readBoolean();
                } catch (IOException e) {
                        e.printStackTrace();
                }finally {
                        try {
                                in.close();
                        } catch (IOException e) {
                                e.printStackTrace();
                        }
                }
        }
        // set whether or not a save file was read
        purchased = true;
}

/**
 * write(false) replaces the file instead of appending, so each save holds one record: a boolean,
 * three ints, a boolean.
 */
public static void save() {
        DataOutputStream out = null;
        try {
                out = new DataOutputStream(new BufferedOutputStream(saveFile.write(false), 512));
                out.writeBoolean(purchased);
                out.writeInt(gold);
                out.writeInt(gems);
                out.writeInt(coins);
                out.writeBoolean(bonusUnlocked);
        } catch (IOException e) {
                e.printStackTrace();
        }finally {
                try {
                        out.close();
                } catch (IOException e) {
                        e.printStackTrace();
                }
        }
}

public static int getGold() {
        return gold;
}

/**
 * Spends only while the balance is positive, so gold never drops below zero here; each spend is
 * saved at once.
 */
public static void spendGold() {
        if (gold > 0) { 
            gold--;
            save();
        }
}

public static int getGems() {
        return gems;
}

public static void spendGem() {
    if (gems > 0) {
        gems--;
        save();
    }
}
	
	@Override
	public final void onPayResult(boolean result, int which) {
		if(result) {

			switch(which) {
			case 0: bonusUnlocked = true; coins += 10; break;
			case 1: coins += 800; break;
			case 2: coins += 2000; break;
			case 3: coins += 5000; break;
			case 4: coins += 10000; break;
			case 5: coins += 20000; break;
			case 6: coins += 50000; break;	
			case 7: coins += 100000; break;
			
			case -1: gold += 30; gems += 30; break;
			case -2: gold += 20; gems += 20; break;
			case -3: gold += 25; Level.stars += 25; break;
			case -4: gold += 10; Level.stars += 10; break;
			case -5: gold += 1; Level.stars += 1; break;
			case -6: gems += 20; break;
			case -7: gems += 10; break;  
			
			default: 
				// Codes 8 to 50 add the catalog price at that index, so which 10 adds
				// PayCatalog.prices[10] coins; other codes grant nothing but still save.
				if(which > 7 && which <= 50) coins +=android.pay.PayCatalog.prices[which]; 
				break;
			};
			
			save();
			
		
		}
		
	}
	
}
