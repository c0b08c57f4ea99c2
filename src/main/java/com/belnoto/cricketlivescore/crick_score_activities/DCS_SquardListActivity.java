/*
 * Shows one team's squad as a scrolling list, chosen by a "Team" string in the launching intent's
 * extras. onCreate reads that string and runs the matching load method, which clears the shared
 * players list and refills it with hard-coded PlayerInfo rows. It then hands that same list object
 * to PlayerAdapter and attaches the adapter to the RecyclerView. The adapter binds each row's
 * name, price text and two images through Glide, and a tap on a row opens a dialog filled from the
 * same list at the row's position at tap time. The load step has to finish before the adapter is
 * attached, because rows only read the list when they are bound.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.cricket.model.PlayerInfo;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cricteam.cricscore.live.R;

import java.util.ArrayList;

/**
 * The activity holds both the view references and the players list. That list is the one object
 * the load methods write and the inner adapter reads. Any change made to it after the adapter is
 * attached only reaches the screen once the adapter is told about it, for example through
 * notifyDataSetChanged.
 */
public class DCS_SquardListActivity extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills this field. It stays null until that call, so nothing may
     * use it in a field initializer or before setContentView and bind have run.
     */
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    /**
     * PlayerAdapter fills this list view. Its layout manager, item animator and adapter are all
     * set at the end of onCreate, after the squad has been loaded.
     */
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    /**
     * onCreate creates this once, over the players list, and it is never replaced afterwards.
     * Keeping it in a field lets other code in the activity reach the same adapter that rvList
     * uses.
     */
    public PlayerAdapter adapter;
    /**
     * Each load method clears and refills this list. PlayerAdapter keeps a reference to this same
     * object rather than a copy, because its constructor only assigns the argument. The list
     * starts empty, so if no load method runs, the screen shows zero rows.
     */
    public ArrayList<PlayerInfo> players=new ArrayList<>();
    /**
     * Replaces the list contents with the 24 rows for the "Mi" code. Each row passes nine
     * arguments in order: a drawable id, a name string, a price label string, a second drawable
     * id, a role string, two style strings, a nationality string and a color resource. Every row
     * here passes R.color.mi as the color.
     */
    public final void loadMiSquad() {
        // Clearing first makes every load method replace the list rather than append to it. If two
        // load methods were called in a row, only the second team's players would remain, with no
        // duplicates from the first.
        players.clear();
        // The first row of every squad passes iplcaptain as the fourth argument, and the remaining
        // rows pass iplplane or iplblankbg. Rows display in the order they are added, so this row
        // is at the top of the list.
        players.add(new PlayerInfo(R.drawable.iplmi1_rohit,"Rohit Sharma","Price : ₹15 crore",R.drawable.iplcaptain," Batsman","Right-handed ","  Right-arm off-spin  ", "Indian",R.color.mi));
        // Rows without their own photo pass the shared iplempty_profile drawable as the first
        // argument. Several rows in one squad can therefore show the same picture.
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Digvijay Deshmukh","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm fast-medium  ", "Indian",R.color.mi));
        // Some rows pass an empty string, not null, as the seventh argument. Leading and trailing
        // spaces inside these strings are part of the stored values, and nothing in this class
        // trims them before they reach a view.
        players.add(new PlayerInfo(R.drawable.iplmi3_dekock,"Quinton de Kock","Price : ₹2.8 crore",R.drawable.iplplane,"  Wicketkeeper batsman  ","Left-handed","","South African",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi4_tare,"Aditya Tare","Price : ₹20 lakh",R.drawable.iplblankbg,"  Wicketkeeper batsman  ","Right-handed","","Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi5_tiwary,"Saurabh Tiwary","Price : ₹50 lakh",R.drawable.iplblankbg," Batsman","  Left-handed  ","","Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi6_bumrah,"Jasprit Bumrah","Price : ₹7 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium  ","Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi7_kulkarni,"Dhawal Kulkarni","Price : ₹75 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium fast  ","Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi8_coulter_nile,"Nathan Coulter-Nile","Price : ₹8 crore",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm fast  ","Australian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi9_boult,"Trent Boult","Price : ₹2.2 crore",R.drawable.iplplane,"Bowler","Right-handed","  Left-arm fast-medium  ", "New Zealander",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi10_jayant,"Jayant Yadav","Price : ₹50 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm off-spin  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi11_suryakumar,"Suryakumar Yadav","Price : ₹3.2 crore",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm medium  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.ipl2021mi12_krunal,"Krunal Pandya","Price : ₹8.8 crore",R.drawable.iplblankbg,"All-rounder","Left-handed","  Left-arm orthodox  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi13_pollard,"Kieron Pollard","Price : ₹5.4 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm medium  ", "West Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi14_malinga,"Lasith Malinga","Price : ₹2 crore",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm fast  ", "Sri Lankan",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi15_chahar,"Rahul Chahar","Price : ₹1.9 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Leg break googly  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi16_lynn,"Chris Lynn","Price : ₹2 crore",R.drawable.iplplane,"Batsman","Right-handed","  left-arm orthodox  ", "Australian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi17_hardik,"Hardik Pandya","Price : ₹11 crore",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm medium fast  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.ipl2021mi18_rutherford,"Sherfane Rutherford","Price : ₹2 crore",R.drawable.iplplane,"Batsman","Left-handed","  Right-arm fast-medium  ", "West Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi19_singh,"Anmolpreet Singh","Price : ₹80 lakh",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm off-break  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.ipl2021mi20_msohin,"Mohsin Khan","Price : ₹20 lakh",R.drawable.iplblankbg,"Batsman","Left-handed","  Left-arm medium-fast  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi21_mcclenaghan,"Mitchell McClenaghan","Price : ₹1 crore",R.drawable.iplblankbg,"Bowler","Left-handed","  Left-arm medium-fast  ", "New Zealander",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Balwant Rai Singh","Price : ₹20 lakh",R.drawable.iplblankbg,"All-rounder","Right-handed","  Leg-break googly  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi23_roy,"Anukul Roy","Price : ₹20 lakh",R.drawable.iplblankbg,"All-rounder","Left-handed","  Slow left-arm orthodox  ", "Indian",R.color.mi));
        players.add(new PlayerInfo(R.drawable.iplmi24_kishan,"Ishan Kishan","Price : ₹6.2 crore",R.drawable.iplblankbg,"Batsman","Left-handed","  Right-arm medium  ", "Indian",R.color.mi));
    }
    /**
     * Same pattern for the "Csk" code: clears the list, then adds 24 rows, each with R.color.csk
     * as the last argument and with the iplcaptain row first.
     */
    public final void loadCskSquad() {
        players.clear();
        // Like the other squads, this list is built fresh each time the method runs, so the
        // PlayerInfo objects are new instances on every call.
        players.add(new PlayerInfo(R.drawable.iplcsk1_dhoni,"MS Dhoni","Price : ₹15 crore",R.drawable.iplcaptain,"  Wicketkeeper batsman  ","Right-handed","  Right-arm medium  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk2_rayudu,"Ambati Rayudu","Price : ₹2.2 crore",R.drawable.iplblankbg,"  Wicketkeeper batsman  ","Right-handed","  Right-arm off-spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk3_asif,"KM Asif","Price : ₹40 lakh",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm off-spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk4_chahar,"Deepak Chahar","Price : ₹80 lakh",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm medium  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk5_bravo,"Dwayne Bravo","Price : ₹6.4 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm medium fast  ", "West Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk6_duplasis,"Faf du Plessis","Price : ₹1.6 crore",R.drawable.iplplane,"Batsman","Right-handed","  Right-arm leg spin  ", "South African",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk7_harbhajan,"Harbhajan Singh","Price : ₹2 crore",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm off-spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk8_tahir,"Imran Tahir","Price : ₹1 crore",R.drawable.iplplane,"Bowler","Right-handed","  Leg-spinner  ", "South African",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk9_narayan,"Narayan Jagadeesan","Price : ₹20 lakh",R.drawable.iplblankbg,"  Wicket-keeper batsman  ","Right-handed","", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk10_karn,"Karn Sharma","Price : ₹5 crore",R.drawable.iplblankbg," All-rounder"," Left-handed","  Right-arm leg spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk11_kedar,"Kedar Jadhav","Price : ₹7.8 crore",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm off-spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk12_ngidi,"Lungi Ngidi","Price : ₹50 lakh",R.drawable.iplplane," Bowler","Right-handed","  Right-arm fast  ", "South African",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk13_santner,"Mitchell Santner","Price : ₹50 lakh",R.drawable.iplplane,"Bowling all-rounder"," Left-handed","  Left-arm orthodox  ", " New Zealander",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk14_kumar,"Monu Kumar","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm Medium  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk15_vijoy,"Murali Vijay","Price : ₹2 crore",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm off-spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk16_jadeja,"Ravindra Jadeja","Price : ₹7 crore",R.drawable.iplblankbg,"All-rounder","Left-handed","  Left-arm orthodox spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk17_gaikwad,"Ruturaj Gaikwad","Price : ₹20 lakh",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm offbreak  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk18_watson,"Shane Watson","Price : ₹4 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm medium fast  ", "Australian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk19_thakur,"Shardul Thakur","Price : ₹2.6 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplcsk20_raina,"Suresh Raina","Price : ₹11 crore",R.drawable.iplblankbg,"Batsman","Left-handed","  Right-arm off-spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Sam Curran","Price : ₹5.5 crore",R.drawable.iplplane,"Bowling All-rounder","Left-handed","  Left-arm medium-fast  ", "English",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Piyush Chawla","Price : ₹6.75 crore",R.drawable.iplblankbg,"Bowling All-rounder","Left-handed","  Right-arm leg spin  ", "Indian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Josh Hazlewood","Price : ₹2 crore",R.drawable.iplplane,"Bowler","Left-handed","  Right-arm fast-medium  ", "Australian",R.color.csk));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"R Sai Kishore","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Left-handed","  Left-arm Leg Spin  ", "Indian",R.color.csk));
    }
    /**
     * Same pattern for the "Kkr" code: 23 rows, each with R.color.kkr. The number of rows added
     * here alone decides getItemCount for this team.
     */
    public final void loadKkrSquad() {
        players.clear();
        // This row passes an empty seventh argument, as several wicketkeeper-style rows in the
        // squads do.
        players.add(new PlayerInfo(R.drawable.iplkkr1_dk,"Dinesh Karthik","Price : ₹7.4 crore",R.drawable.iplcaptain,"  Wicketkeeper batsman  ","Right-handed","","Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr2_mavi,"Shivam Mavi","Price : ₹3 crore",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm fast  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr3_warrier,"Sandeep Warrier","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr4_kuldeep,"Kuldeep Yadav","Price : ₹5.8 crore",R.drawable.iplblankbg,"Bowler","Left-handed","  Left-arm orthodox spin  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Eoin Morgan","Price : ₹5.25 crore",R.drawable.iplplane,"Batsman","Left-handed","  Right-arm medium  ", "English",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Pat Cummins","Price : ₹15.5 crore",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm fast  ", "Australian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr7_gurney,"Harry Gurney","Price : ₹75 lakh",R.drawable.iplplane,"Bowler","Right-handed","  Left-arm fast-medium  ", "English",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr8_narine,"Sunil Narine","Price : ₹8.5 crore",R.drawable.iplplane,"Bowler","Left-handed","  Right-arm off-spin  ", "West Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Varun Chakravarthy","Price : ₹4 crore",R.drawable.iplblankbg,"Bowler","   Right-handed   ","Leg-break","Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Rahul Tripathi","Price : ₹60 lakh",R.drawable.iplblankbg,"Batsman","   Right-handed   ","","Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr11_russel,"Andre Russell","Price : ₹7 crore",R.drawable.iplplane,"All-rounder","Right-handed","   Right-arm fast   ", "West Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr12_ferguson,"Lockie Ferguson","Price : ₹1.6 crore",R.drawable.iplplane,"Bowler","Right-handed","   Right-arm fast   ", "New Zealander",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr13_krishna,"Prasidh Krishna","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","   Right-arm fast   ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr14_gill,"Shubman Gill","Price : ₹1.8 crore",R.drawable.iplblankbg,"Batsman","   Right-handed   ","","Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr15_rana,"Nitish Rana","Price : ₹3.4 crore",R.drawable.iplblankbg,"Batsman","Left-handed","  Right-arm off-break  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr16_lad,"Siddhesh Lad","Price : ₹20 lakh",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm off-spin  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr17_nagarkoti,"Kamlesh Nagarkoti","Price : ₹3.2 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm fast  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplkkr18_rinku,"Rinku Singh","Price : ₹80 lakh",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm off break  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"M Siddharth","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Left-arm orthodox  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Chris Green","Price : ₹20 lakh",R.drawable.iplplane,"Bowling All-rounder","Right-handed","  Right-arm off-break  ", "Australian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Tom Banton","Price : ₹1 crore",R.drawable.iplplane,"  Wicketkeeper-Batsman  ","Left-handed","","English",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Pravin Tambe","Price : ₹20 lakh",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm leg spin  ", "Indian",R.color.kkr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Nikhil Naik","Price :  ₹20 lakh",R.drawable.iplblankbg,"  Wicketkeeper-batsman  ","Right-handed","","Indian",R.color.kkr));
    }
    /**
     * Same pattern for the "Dc" code: 22 rows, each with R.color.dc, so this is one of the shorter
     * lists.
     */
    public final void loadDcSquad() {
        players.clear();
        players.add(new PlayerInfo(R.drawable.ipldc1_iyer,"Shreyas Iyer","Price : ₹7 crore",R.drawable.iplcaptain,"Batsman","Right-handed","  Right-arm off-break  ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc2_rabada,"Kagiso Rabada","Price : ₹4.2 crore",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm fast  ", "South African",R.color.dc));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Jason Roy","Price : ₹1.5 crore",R.drawable.iplplane,"Batsman","   Right-handed   ","","English",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc4_lamichhane,"Sandeep Lamichhane","Price : ₹20 lakh",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm leg-spin  ", " Nepalese",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc5_ishant,"Ishant Sharma","Price : ₹1.1 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium fast  ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc6_rahane,"Ajinkya Rahane","Price : ₹4 crore",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm medium  ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Chris Woakes","Price : ₹1.5 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm fast-medium  ", "English",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc8_ashwin,"Ravichandran Ashwin","Price : ₹7.6 crore",R.drawable.iplblankbg,"Bowling all-rounder","Right-handed","  Right-arm off-spin  ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc9_dhawan,"Shikhar Dhawan","Price : ₹5.2 crore",R.drawable.iplblankbg,"Batsman","   Left-handed   ","","Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Alex Carey","Price : ₹2.4 crore",R.drawable.iplplane,"  Wicketkeeper batsman  "," Left-handed","","Australian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Shimron Hetmyer","Price : ₹7.75 crore",R.drawable.iplplane,"Batsman","   Left-handed   ","","west Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Marcus Stoinis","Price : ₹4.8 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm medium-fast  ", "Australian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc13_mohit,"Mohit Sharma","Price : ₹50 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium  ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc14_shaw,"Prithvi Shaw","Price : ₹1.2 crore",R.drawable.iplblankbg,"Batsman","   Right-handed   ","","Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Tushar Deshpande","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","   Right-arm Medium   ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc16_khan,"Avesh Khan","Price : ₹70 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm Medium Fast  ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc17_axar,"Axar Patel","Price : ₹5 crore",R.drawable.iplblankbg,"All-rounder","Left-handed","  Left-arm orthodox spin  ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Lalith Yadav","Price : ₹20 lakh",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm off-break  ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc19_rishabh,"Rishabh Pant","Price : ₹8 crore",R.drawable.iplblankbg,"  Wicketkeeper-batsman  ","Left-handed","","Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc20_harshal,"Harshal Patel","Price : ₹20 lakh",R.drawable.iplblankbg,"Batsman","Right-handed","   Right-arm medium   ", "Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc21_keemo,"Keemo Paul","Price : ₹50 lakh",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm medium-fast  ", "West Indian",R.color.dc));
        players.add(new PlayerInfo(R.drawable.ipldc22_amit,"Amit Mishra","Price : ₹4 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm leg spin  ", "Indian",R.color.dc));
    }
    /**
     * Same pattern for the "Kxip" code: 25 rows, each with R.color.kxip. Reached when the Team
     * extra equals "Kxip" ignoring case, for example "KXIP".
     */
    public final void loadKxipSquad() {
        players.clear();
        players.add(new PlayerInfo(R.drawable.iplkxip1_rahul,"KL Rahul","Price : ₹11 crore",R.drawable.iplcaptain,"  Wicketkeeper batsman  ","Right-handed","","Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip2_brar,"Harpreet Brar","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Left-handed","  Left-arm orthodox  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Deepak Hooda","Price : ₹50 lakh",R.drawable.iplblankbg,"Bowling All-rounder","Right-handed","  Right-arm off-spin  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip4_mandeep,"Mandeep Singh","Price : ₹1.4 crore",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm medium  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Glenn Maxwell","Price : ₹10.75 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm off-spin  ", "Australian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Sheldon Cottrell","Price : ₹8.5 crore",R.drawable.iplplane,"Bowler","Right-handed","  Left-arm fast-medium  ", "West Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Ishan Porel","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm fast-medium  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip8_nair,"Karun Nair","Price : ₹5.6 crore",R.drawable.iplplane,"Batting All-rounder","Right-handed","  Right-arm off-spin  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Tajinder Singh","Price : ₹20 lakh",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm off-break  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Ravi Bishnoi","Price : ₹2 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm leg spin  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip11_arshdeep,"Arshdeep Singh","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Left-handed","  Left-arm medium-fast  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Jimmy Neesham","Price : ₹50 lakh",R.drawable.iplplane,"All-rounder","Left-handed","  Right-arm medium  ", "New Zealander",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Chris Jordan","Price : ₹3 crore",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm medium fast  ", "English",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip13_mujeeb,"Mujeeb Ur Rahman","Price : ₹4 crore",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm off break  ", "Afghan",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip14_sarfaraz,"Sarfaraz Khan","Price : ₹25 lakh",R.drawable.iplblankbg,"Batsman","   Right-handed   ","Legbreak","Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"PrabhSimran Singh","Price : ₹55 lakh",R.drawable.iplblankbg,"  Wicketkeeper batsman  ","Right-handed","","Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip16_maynak,"Mayank Agarwal","Price : ₹1 crore",R.drawable.iplblankbg,"Batsman","   Right-handed   ","","Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip17_shami,"Mohammad Shami","Price : ₹4.8 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip18_nalkande,"Darshan Nalkande","Price : ₹30 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm fast-medium  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip19_pooran,"Nicholas Pooran","Price : ₹4.2 crore",R.drawable.iplplane,"Batsman","   Left-handed   ","","West Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip20_gayle,"Chris Gayle","Price : ₹2 crore",R.drawable.iplplane,"All-rounder","Left-handed","   Right-arm off-spin   ", "West Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip21_murugan,"Murugan Ashwin","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","   Right-handed   ","Leg-break","Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip22_suchith,"Jagadeesha Suchith","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Left-handed","  Slow left-arm orthodox  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip23_gowtham,"Krishnappa Gowtham","Price : ₹6.2 crore",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm off break  ", "Indian",R.color.kxip));
        players.add(new PlayerInfo(R.drawable.iplkxip24_viljoen,"Hardus Viljoen","Price : ₹75 lakh",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm fast  ", "South African",R.color.kxip));
    }
    /**
     * Same pattern for the "RR" code: 25 rows, each with R.color.rr. Display order follows the
     * order of these add calls, not the numbers inside the drawable resource names.
     */
    public final void loadRrSquad() {
        players.clear();
        // The row with the iplcaptain argument is added first here, so it is at index 0 and drawn
        // at the top, even though its drawable name carries a later number.
        players.add(new PlayerInfo(R.drawable.iplrr13_smith,"Steve Smith","Price : ₹12 crore",R.drawable.iplcaptain,"All-rounder","Right-handed","  Right-arm leg spin  ", "Australian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr1_rajpoot,"Ankit Rajpoot","Price : ₹3 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr2_stokes,"Ben Stokes","Price : ₹12.5 crore",R.drawable.iplplane,"All-rounder","Left-handed","  Right-arm fast-medium  ", "English",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr3_archer,"Jofra Archer","Price : ₹7.2 crore",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm fast  ", "English",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr4_buttler,"Jos Buttler","Price : ₹4.4 crore",R.drawable.iplplane,"  Wicketkeeper-batsman  ","Right-handed","","English",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr5_lomror,"Mahipal Lomror","Price : ₹20 lakh",R.drawable.iplblankbg,"All-rounder","Left-handed","  Left-arm spin  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr6_vohra,"Manan Vohra","Price : ₹20 lakh",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm medium  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr7_markande,"Mayank Markande","Price : ₹2 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm leg break  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr8_tewatia,"Rahul Tewatia","Price : ₹3 crore",R.drawable.iplblankbg,"Bowler","   Right-handed   ","Leg-spinner","Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr9_parag,"Riyan Parag","Price : ₹20 lakh",R.drawable.iplblankbg,"Batsman","   Right-handed   ","Leg break","Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr10_sanju,"Sanju Samson","Price : ₹8 crore",R.drawable.iplblankbg,"  Wicketkeeper batsman  ","Right-handed","","Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr11_singh,"Shashank Singh","Price : ₹30 lakh",R.drawable.iplblankbg,"Batsman","  Right-handed  ","","Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr12_gopal,"Shreyas Gopal","Price : ₹20 lakh",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm leg spin  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr14_aaron,"Varun Aaron","Price : ₹2.4 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm fast  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr15_uthappa,"Robin Uthappa","Price : ₹3 crore",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm medium  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr16_unadkat,"Jaydev Unadkat","Price : ₹3 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Left-arm medium fast  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Yashasvi Jaiswal","Price : ₹2.4 crore",R.drawable.iplblankbg,"Batsman","   Left-handed   "," Leg break","Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Anuj Rawat","Price : ₹80 lakh",R.drawable.iplblankbg,"  Wicketkeeper batsman  ","Left-handed","","Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Akash Singh","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Left-arm medium-fast  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Kartik Tyagi","Price : ₹1.3 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm Medium Fast  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr21_miller,"David Miller","Price : ₹75 lakh",R.drawable.iplplane,"Batsman","Left-handed","  Right-arm off-spin  ", "South African",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr22_thomas,"Oshane Thomas","Price : ₹50 lakh",R.drawable.iplplane,"Bowler","Left-handed","  Right-arm fast  ", "West Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Anirudha Joshi","Price : ₹20 lakh",R.drawable.iplblankbg,"Bowler","Left-handed","  Right-arm off-spin  ", "Indian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr24_tye,"Andrew Tye","Price : ₹1 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm medium fast  ", "Australian",R.color.rr));
        players.add(new PlayerInfo(R.drawable.iplrr25_tomcurran,"Tom Curran","Price : ₹1 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm medium fast  ", "English",R.color.rr));
    }
    /**
     * Same pattern for the "Rcb" code: 21 rows, each with R.color.rcb. One row passes an empty
     * string as the fifth argument.
     */
    public final void loadRcbSquad() {
        players.clear();
        players.add(new PlayerInfo(R.drawable.iplrcb1_virat,"Virat Kohli","Price : ₹17 crore",R.drawable.iplcaptain,"Batsman","Right-handed","  Right-arm medium  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb2_abd,"AB de Villiers","Price : ₹11 crore",R.drawable.iplplane,"Wicketkeeper batsman","Right-handed","  Right-arm medium  ", "South African",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb3_padikkal,"Devdutt Padikkal","Price : ₹20 lakh",R.drawable.iplblankbg,"Batsman","Left-handed","  Right-arm offbreak  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb4_mannsingh,"Gurkeerat Mann Singh","Price : ₹50 lakh",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm off-spin  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplcb5_moeen,"Moeen Ali","Price : ₹1.7 crore",R.drawable.iplplane,"Batting all-rounder","Left-handed","  Right-arm off-break  ", "English",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb6_siraj,"Mohammed Siraj","Price : ₹2.6 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium-fast  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb7_saini,"Navdeep Saini","Price : ₹3 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm fast  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb8_patel,"Parthiv Patel","Price : ₹1.7 crore",R.drawable.iplblankbg,"  Wicketkeeper batsman  ","Left-handed","","Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb9_negi,"Pawan Negi","Price : ₹1 crore",R.drawable.iplblankbg,"Bowling All-rounder","Left-handed","  Left-arm orthodox spin  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb10_dube,"Shivam Dube","Price : ₹5 crore",R.drawable.iplblankbg," All-rounder"," Left-handed","  Right-arm medium-fast  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb11_umesh,"Umesh Yadav","Price : ₹4.2 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium fast  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb12_sundar,"Washington Sundar","Price : ₹3.2 crore",R.drawable.iplblankbg,"All-rounder","Left-handed","  Right-arm off-break   ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb13_chahal,"Yuzvendra Chahal","Price : ₹6 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm leg spin  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb14_finch,"Aaron Finch","Price : ₹4.4 crore",R.drawable.iplplane,"Batsman","Right-handed","  Left-arm medium  ", "Australian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb15_morris,"Chris Morris","Price : ₹10 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm medium fast  ", "South African",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Josh Philippe","Price : ₹20 lakh",R.drawable.iplplane,"  Wicketkeeper batsman  ","Right-handed","","Australian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Kane Richardson","Price : ₹4 crore",R.drawable.iplplane,"Bowler","Right-handed","  Right-arm medium fast  ", "Australian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb18_pavan,"Pavan Deshpande","Price : 5 Core rs",R.drawable.iplblankbg,"All-rounder","Left-handed","  Right-arm offbreak  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplrcb19_steyn,"Dale Steyn","Price : ₹2 crore",R.drawable.iplplane,"Bowler","Left-handed","  Right-arm fast  ", "South African",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Shahbaz Ahmed","Price : ₹20 lakh",R.drawable.iplblankbg,"","Left-handed","  Left-arm orthodox  ", "Indian",R.color.rcb));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Isuru Udana","Price : ₹50 lakh",R.drawable.iplplane,"Bowling All-rounder","Right-handed","  Left-arm fast-medium  ", "Sri Lankan",R.color.rcb));
    }
    /**
     * Same pattern for the "Srh" code: 25 rows, each with R.color.srh. As in the Rcb list, one row
     * passes an empty fifth argument.
     */
    public final void loadSrhSquad() {
        players.clear();
        players.add(new PlayerInfo(R.drawable.iplsrh1_williamson,"Kane Williamson","Price : ₹3 crore",R.drawable.iplcaptain,"Batsman","Right-handed","  Right-arm off-spin  ", "New Zealander",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh2_abhishek,"Abhishek Sharma","Price : ₹55 lakh",R.drawable.iplblankbg,"Batsman","Left-handed","  Left-arm orthodox  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh3_thampi,"Basil Thampi","Price : ₹95 lakh",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm fast medium  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh4_bhuvi,"Bhuvneshwar Kumar","Price : ₹8.5 crore",R.drawable.iplblankbg,"Bowler","Right-handed","   Right-arm medium   ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh5_stanlake,"Billy Stanlake","Price : ₹50 lakh",R.drawable.iplplane,"Bowler","Left-handed","   Right-arm fast   ", "Australian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh6_warner,"David Warner","Price : ₹12 crore",R.drawable.iplplane,"Batsman","Left-handed","  Right-arm leg spin  ", "Australian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh7_jonny,"Jonny Bairstow","Price : ₹2.2 crore",R.drawable.iplplane,"  Wicketkeeper Batsman  ","Right-handed","","English",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh8_manish,"Manish Pandey","Price : ₹11 crore",R.drawable.iplblankbg,"Batsman","Right-handed","  Right-arm off-spin  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh9_nabi,"Mohammad Nabi","Price : ₹1 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm off break  ", "Afghan",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh10_rashid,"Rashid Khan","Price : ₹9 crore",R.drawable.iplplane,"All-rounder","Right-handed","  Right-arm leg spin  ", "Afghan",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh11_sandeep,"Sandeep Sharma","Price : ₹3 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh12_nadeem,"Shahbaz Nadeem","Price : ₹3.2 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Left-arm orthodox spin  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh13_goswami,"Shreevats Goswami","Price : ₹1 crore",R.drawable.iplblankbg,"Wicketkeeper batsman"," Left-handed","  Right-arm off-spin  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh14_kaul,"Siddarth Kaul","Price : ₹3.8 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Right-arm medium fast  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh15_khaleel,"Khaleel Ahmed","Price : ₹3 crore",R.drawable.iplblankbg,"Bowler","Right-handed","  Left-arm medium pace  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh16_natarajan,"T Natarajan","Price : ₹50 lakh",R.drawable.iplblankbg,"Bowler","Left-handed","  Left-arm medium-fast  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplsrh17_shankar,"Vijay Shankar","Price : ₹3.2 crore",R.drawable.iplblankbg,"All-rounder","Right-handed","  Right-arm off-break  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Wriddhiman Saha","Price : ₹1.2 crore",R.drawable.iplblankbg,"  Wicketkeeper batsman  ","Right-handed","","Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Virat Singh","Price : ₹1.9 crore",R.drawable.iplblankbg,"Batsman","Left-handed","  Right-arm leg spin  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Priyam Garg","Price : ₹1.9 crore",R.drawable.iplblankbg,"Batsman","   Right-handed   ","","Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Mitchell Marsh","Price : ₹2 crore",R.drawable.iplplane,"All-rounder","Right-handed","   Right-arm medium   ", "Australian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Sandeep Bavanaka","Price : ₹20 lakh",R.drawable.iplblankbg,"All-rounder","Left-handed","  Left-arm orthodox  ", "Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Fabian Allen","Price : ₹50 lakh",R.drawable.iplplane,"All-rounder","Right-handed","  Left-arm orthodox  ", "West Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Abdul Samad","Price : ₹20 lakh",R.drawable.iplblankbg,"","  Right-handed  ","Legbreak","Indian",R.color.srh));
        players.add(new PlayerInfo(R.drawable.iplempty_profile,"Sanjay Yadav","Price : ₹20 lakh",R.drawable.iplblankbg,"Batsman","  Left-handed  ","","Indian",R.color.srh));
    }

    /**
     * Sets the screen up in a fixed order: content view, view binding, banner, back button, squad
     * selection, then the RecyclerView with its adapter. Moving a step ahead of the steps it
     * depends on would leave fields null or the list empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires the superclass call before the activity uses its window or views.
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind and findViewById(R.id.llAds), because both look views
        // up in this inflated layout. Called any later, those lookups would find nothing.
        setContentView(R.layout.ck_sc_activity_squard_list);
        // Fills ivBack and rvList from the layout set above. Every use of those two fields later
        // in this method depends on this call having run first.
        ButterKnife.bind(this);
        // Passes the activity, the llAds container and two id constants from AdManager to its
        // showBanner method. What ends up in that container is decided inside AdManager.
        AdManager.getInstance().showBanner(this, findViewById(R.id.llAds), AdManager.admobBanner1Id, AdManager.fbBanner1Id);
        // Makes the on-screen back arrow behave like the system back action. Any change to back
        // handling in this activity therefore applies to both.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the activity's own back handling, so this listener adds no separate
                // logic.
                onBackPressed();
            }
        });

        // Precondition: the launching intent must carry extras that contain a non-null "Team"
        // string. If there are no extras, getExtras returns null. If the key is missing, getString
        // returns null. In either case a NullPointerException is thrown here or in the
        // equalsIgnoreCase call on the next line.
        String team= getIntent().getExtras().getString("Team");
        // Matching ignores case, so "mi", "MI" and "Mi" all select loadMiSquad. Example: "KXIP"
        // fails the Mi, Csk, Kkr, Srh, Rcb and Dc tests, matches Kxip, and loads 25 rows. If the
        // string matches none of the eight codes, no load method runs, players stays empty, and
        // the screen shows an empty list.
        if(team.equalsIgnoreCase("Mi")) {
            loadMiSquad();
        }else if(team.equalsIgnoreCase("Csk")) {
            loadCskSquad();
        }else if(team.equalsIgnoreCase("Kkr")) {
            loadKkrSquad();
        }else if(team.equalsIgnoreCase("Srh")){
            loadSrhSquad();
        }else if(team.equalsIgnoreCase("Rcb")){
            loadRcbSquad();
        }else if(team.equalsIgnoreCase("Dc")){
            loadDcSquad();
        }else if(team.equalsIgnoreCase("Kxip")){
            loadKxipSquad();
        }else if(team.equalsIgnoreCase("RR")){
            // The last branch compares against "RR", but equalsIgnoreCase also accepts "rr" or
            // "Rr". No else branch follows, so unknown codes fall through silently.
            loadRrSquad();
        }
        // The adapter is built after the load method so it wraps the filled list. Because it holds
        // the same ArrayList object, refilling players later would change what the adapter reads,
        // though the view only redraws after a notify call.
        adapter=new PlayerAdapter(players);
        // RecyclerView lays out no rows without a layout manager. LinearLayoutManager stacks rows
        // vertically by default. The application context is enough here, because it is only used
        // for layout.
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // DefaultItemAnimator animates rows as they are added, removed, moved or changed, once the
        // adapter reports such changes.
        rvList.setItemAnimator(new DefaultItemAnimator());

        // The adapter is attached last, so the first layout pass already sees both the layout
        // manager and the filled list.
        rvList.setAdapter(adapter);

    }

    /**
     * Adapter over a list of PlayerInfo. It inflates a row view only when RecyclerView asks for a
     * new holder, and otherwise rebinds recycled ones. As a non-static inner class, it can pass
     * DCS_SquardListActivity.this to Glide and to each Dialog.
     */
    public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {

        /**
         * This field shadows the activity's players field. Inside the adapter, players means this
         * field, which the constructor points at whatever list was passed in.
         */
        public ArrayList<PlayerInfo> players;
        /**
         * Stores the reference only; the list is not copied. Later changes to the same list show
         * up in the next getItemCount or bind call.
         */
        public PlayerAdapter(ArrayList<PlayerInfo> players) {
            this.players = players;
        }

        /**
         * RecyclerView calls this to decide how many positions exist.
         */
        @Override
        public int getItemCount() {
            // Reads the size live on each call. An empty list yields zero, and then
            // onBindViewHolder is never called.
            return players.size();
        }


        /**
         * Holds the four views of one row, so binding does not repeat the lookups. The lookups run
         * once, when the holder is created, and the holder is then reused for different positions
         * as the list scrolls.
         */
        public class PlayerViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public TextView priceView;
            public ImageView statusView;
            public ImageView playerImageView;

            /**
             * Every id looked up here must exist in ck_sc_squard_list_row. A missing id leaves the
             * field null, and the bind step would then throw when it sets text or loads an image
             * into it.
             */
            public PlayerViewHolder(View itemView) {
                super(itemView);
                nameView=itemView.findViewById(R.id.tvPlayerName);
                // The view with id ivPlayerPrice is assigned to a TextView field. The layout's
                // view with that id must therefore be a TextView or a subclass, otherwise the
                // assignment fails with a ClassCastException when the holder is created.
                priceView=itemView.findViewById(R.id.ivPlayerPrice);
                statusView=itemView.findViewById(R.id.ivPlayerStatus);
                playerImageView=itemView.findViewById(R.id.ivPlayer);
            }
        }

        /**
         * RecyclerView calls this only when it has no recycled holder to reuse, so it runs roughly
         * once per row visible at one time, not once per player.
         */
        @Override
        public PlayerAdapter.PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent supplies the row's layout params, and attachToRoot false leaves
            // adding the view to RecyclerView. Passing true would attach the row immediately, and
            // RecyclerView rejects a child that already has a parent.
            return new PlayerAdapter.PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ck_sc_squard_list_row, parent, false));
        }

        /**
         * Called for each position that scrolls into view, often with a holder that last showed a
         * different player. Every view in the row is therefore set here, so no values from the
         * previous player remain.
         */
        @Override
        public void onBindViewHolder(PlayerViewHolder holder, int position) {


            // position is valid for this bind and is used for the visible fields. The click
            // handler below reads the position again at tap time instead of reusing this value.
            PlayerInfo player=players.get(position);
            holder.nameView.setText(player.getName());
            holder.priceView.setText(player.getPrice());
            // Glide.with ties the request to the activity's lifecycle, so loads stop when the
            // activity is destroyed. Starting a load into a view also replaces any earlier load
            // still pending for that recycled view, so a fast scroll cannot leave the wrong image.
            Glide.with(DCS_SquardListActivity.this).load(player.getStatusImage()).into(holder.statusView);
            // The player photo is loaded the same way, from an integer drawable resource id, not
            // from a URL.
            Glide.with(DCS_SquardListActivity.this).load(player.getImage()).into(holder.playerImageView);

            // Tapping a row shows the player's full details in a dialog
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener set on the line above replaces the one from the holder's
                    // previous row, so a tap always acts on the row the holder shows now. A new
                    // Dialog is built on every tap with the activity as its context. It is not
                    // kept in a field, so each tap creates and shows its own instance.
                    final Dialog dialog = new Dialog(DCS_SquardListActivity.this);
                    dialog.setContentView(R.layout.ck_sc_iplplayer_details_dialog);
                    // getWindow gives the dialog's window, whose background and animation
                    // attributes are changed below.
                    Window window = dialog.getWindow();
                    // A transparent window background removes the dialog's default frame, so only
                    // the background drawn by the layout shows. The lines after it read
                    // getAdapterPosition at tap time rather than the bind-time position, so the
                    // dialog matches the row even if items shifted after binding. The photo is set
                    // directly with setImageResource, not through Glide.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ((ImageView) dialog.findViewById(R.id.Dplayer_pic)).setImageResource(players.get(holder.getAdapterPosition()).getImage());
                    ((TextView) dialog.findViewById(R.id.Dplayer_name)).setText(players.get(holder.getAdapterPosition()).getName());
                    ((TextView) dialog.findViewById(R.id.DP_Role)).setText(players.get(holder.getAdapterPosition()).getRole());
                    ((TextView) dialog.findViewById(R.id.DP_battingStyle)).setText(players.get(holder.getAdapterPosition()).getBattingStyle());
                    ((TextView) dialog.findViewById(R.id.DP_bowlingStyle)).setText(players.get(holder.getAdapterPosition()).getBowlingStyle());
                    ((TextView) dialog.findViewById(R.id.DP_nationality)).setText(players.get(holder.getAdapterPosition()).getNationality());
                    // The animation style goes on the window attributes before show, so it already
                    // applies to the opening transition as well as to dismissal.
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    // The dialog is not cancelled from this code; it stays open until the close
                    // button or the usual dialog cancel gestures dismiss it.
                    dialog.show();
                    // The button belongs to the dialog's own layout, so it is looked up through
                    // the dialog, not the activity. setContentView above has already created it,
                    // so the lookup works whether it runs before or after show.
                    Button closeButton = dialog.findViewById(R.id.btnDialog);
                    // The listener captures the local dialog variable, so each close button
                    // dismisses exactly the dialog it was found in.
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing closes only this dialog; the activity and the list
                            // underneath stay as they were.
                            dialog.dismiss();
                        }
                    });
                }
            });

        }
    }
}
