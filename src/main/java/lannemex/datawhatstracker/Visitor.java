package lannemex.datawhatstracker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Random;

public class Visitor extends Fragment {
    ListView contact_list;
    private InterstitialAd mInterstitialAd;
    // Whether the hidden detail of the row at the matching position has already been bought
    boolean revealed1 = false, revealed10 = false, revealed2 = false, revealed3 = false, revealed4 = false, revealed5 = false, revealed6 = false,
            revealed7 = false, revealed8 = false, revealed9 = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPref.init(getActivity());
        MobileAds.initialize(getContext(), "ca-app-pub-0000000000000000~0000000000");

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_visitor, container, false);
        SharedPref.init(getActivity());
        contact_list = v.findViewById(R.id.visitor_contacts);

        final ArrayList<String> names = getTopVisitorContact();
        contact_list.setAdapter(new VisitorAdapter(getContext(), names));
        contact_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final TextView tv_name = view.findViewById(R.id.visitor_name);
                final TextView tv_hour = view.findViewById(R.id.visit_hour);

                switch (position) {
                    case 0:
                        if (!revealed1) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option, than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_name.setText(names.get(0));
                                                tv_name.setTextColor(Color.BLACK);
                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed1 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Don't have 100 Coins, Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;

                    case 1:
                        if (!revealed2) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option, than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_name.setText(names.get(1));
                                                tv_name.setTextColor(Color.BLACK);
                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed2 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Don't have 100 Coins, Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;

                    case 2:
                        if (!revealed3) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option, than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_name.setText(names.get(2));
                                                tv_name.setTextColor(Color.BLACK);
                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed3 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Don't have 100 Coins, Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();

                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;

                    case 3:
                        if (!revealed4) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option,than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_hour.setText(randomNumber(10) + "\nhours ago");
                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed4 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Don't have 100 Coins," +
                                                "Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();

                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;
                    case 4:
                        if (!revealed5) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option, than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_name.setText(names.get(4));
                                                tv_name.setTextColor(Color.BLACK);
                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed5 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Doesn't have 100 Coins, Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;
                    case 5:
                        if (!revealed6) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option, than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_name.setText(names.get(5));
                                                tv_name.setTextColor(Color.BLACK);
                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed6 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Don't have 100 Coins, Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;
                    case 6:
                        if (!revealed7) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option, than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_name.setText(names.get(6));
                                                tv_name.setTextColor(Color.BLACK);
                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed7 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Doesn't have 100 Coins, Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;
                    case 7:
                        if (!revealed8) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option,than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_hour.setText(randomNumber(10) + "\nhours ago");

                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed8 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Don't have 100 Coins," +
                                                "Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();

                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;
                    case 8:
                        if (!revealed9) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option, than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_name.setText(names.get(8));
                                                tv_name.setTextColor(Color.BLACK);
                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed9 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Don't have 100 Coins, Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;
                    case 9:
                        if (!revealed10) {
                            if (readyPurchase())
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Confirmation")
                                        .setMessage("If You Click on Agree option,than You can see hidden detail of contacts those are visit you recently.")
                                        .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tv_hour.setText(randomNumber(9) + "\nhours ago");

                                                SharedPref.write("coins", SharedPref.read("coins", 30) - 100);
                                                dialog.dismiss();
                                                revealed10 = true;
                                            }
                                        })
                                        .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            else {
                                Toast.makeText(getContext(), "You Don't have 100 Coins,Please Earn Some Coins and Try Again.",
                                        Toast.LENGTH_SHORT).show();

                                startActivity(new Intent(getContext(), EarnCoinActivity.class));
                                showInterstitial();
                            }
                        }
                        break;
                }

            }
        });

        return v;
    }

    private boolean readyPurchase() {
        int coin_count = SharedPref.read("coins", 30);
        if (coin_count < 100)
            return false;
        else return true;
    }

    private ArrayList<String> getTopVisitorContact() {
        ArrayList<String> contacts = Contact.getContacts(getContext());
        ArrayList<String> top_contact = new ArrayList<>();

        if (contacts.isEmpty()) {
            Toast.makeText(getContext(), "Sorry We Can't find any WhatsApp Contact on Your Phone", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < 10; i++) {
                int index = Integer.parseInt(randomNumber(contacts.size()));
                top_contact.add(contacts.get(index));
            }
        }

        return top_contact;
    }

    private String randomNumber(int limit) {
        Random random = new Random();

        return String.valueOf(random.nextInt(limit));
    }

    private class VisitorAdapter extends BaseAdapter {

        ArrayList<String> result;
        Context context;
        private LayoutInflater inflater = null;
        Holder holder = new Holder();

        public VisitorAdapter(Context mainActivity, ArrayList<String> names) {
            result = names;
            context = mainActivity;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return result.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View rowView = inflater.inflate(R.layout.item_visitors, null);
            holder.visitorItem = rowView.findViewById(R.id.visitor_item);
            holder.img = rowView.findViewById(R.id.image_visitor);
            holder.tv_name = rowView.findViewById(R.id.visitor_name);
            holder.tv_hour = rowView.findViewById(R.id.visit_hour);

            switch (position) {
                case 0:
                    holder.tv_name.setTextColor(Color.parseColor("#FFC30D"));
                    holder.tv_hour.setText(randomNumber(10) + "\nhours ago");
                    break;
                case 1:
                    holder.tv_name.setTextColor(Color.parseColor("#FFC30D"));
                    holder.tv_hour.setText(randomNumber(10) + "\nhours ago");
                    break;
                case 2:
                    holder.tv_name.setTextColor(Color.parseColor("#FFC30D"));
                    holder.tv_hour.setText(randomNumber(10) + "\nhours ago");
                    break;
                case 3:
                    holder.tv_name.setText(result.get(position));
                    holder.tv_hour.setTextColor(Color.parseColor("#FFC30D"));
                    break;
                case 4:
                    holder.tv_name.setTextColor(Color.parseColor("#FFC30D"));
                    holder.tv_hour.setText(randomNumber(10) + "\nhours ago");
                    break;
                case 5:
                    holder.tv_name.setTextColor(Color.parseColor("#FFC30D"));
                    holder.tv_hour.setText(randomNumber(10) + "\nhours ago");
                    break;
                case 6:
                    holder.tv_name.setTextColor(Color.parseColor("#FFC30D"));
                    holder.tv_hour.setText(randomNumber(10) + "\nhours ago");
                    break;
                case 7:
                    holder.tv_name.setText(result.get(position));
                    holder.tv_hour.setTextColor(Color.parseColor("#FFC30D"));
                    break;
                case 8:
                    holder.tv_name.setTextColor(Color.parseColor("#FFC30D"));
                    holder.tv_hour.setText(randomNumber(10) + "\nhours ago");
                    break;
                case 9:
                    holder.tv_name.setText(result.get(position));
                    holder.tv_hour.setTextColor(Color.parseColor("#FFC30D"));
                    break;
            }
            return rowView;
        }


        class Holder {
            TextView tv_name, tv_hour;
            CardView visitorItem;
            ImageView img;
        }
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
