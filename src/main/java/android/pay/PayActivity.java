/*
 * Shows one list row per entry of PayCatalog.prices, labelled with the price plus a gold-coin
 * suffix, and sends the tapped row's index to PayCatalog.purchase.
 */
package android.pay;

import app.main.R;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class PayActivity extends ListActivity {
	public static PayActivity instance;
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            instance = this;
            setContentView(R.layout.main);
             
             String[] items = new String[PayCatalog.prices.length];
             for(int i = 0; i < items.length; i++) {
            	 items[i] = Integer.toString(PayCatalog.prices[i])+"金币";
             }
             
            setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items));
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
            super.onListItemClick(l, v, position, id);
            // ArrayAdapter uses the position as the item id, so tapping the third row passes 2,
            // the same index as prices[2] used for its label.
            PayCatalog.purchase((int)id);
    }
}
