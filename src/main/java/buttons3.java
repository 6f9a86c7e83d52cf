/*
 * Builds a second horizontal control strip with three titled groups: a playlist drop-down, a speed
 * slider and a design button. The drop-down reports to a playlist_listen, the slider to a
 * slide_listen2, and the button to a bt_listen3 under action command "design". The drop-down
 * starts with an empty model, so entries must be added to it after construction.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class buttons3 extends JPanel {

  theframe app;
  JComboBox   anim_list;
  JButton bt_design;
  ImageIcon   idesign;
  Border    border1 = new EmptyBorder(0,0,0,0);
  EtchedBorder border2 = new EtchedBorder();
  Border    border3 = new EmptyBorder(2,2,2,2);
  /**
   * Only anim_list and bt_design are fields; the speed slider is a local, so once built it can
   * only be reached through its listener's events.
   */
  JPanel    animlist, speed, design, main_panel;
  
  // constructor
  public buttons3 (theframe app) {

    this.app = app;
    setBackground(app.color1);

    bt_listen3 bt_listen       = new bt_listen3 (app);
    slide_listen2 slide_listen = new slide_listen2 (app);
    playlist_listen pl_listen  = new playlist_listen (app);

    idesign   = app.aplt.getim2  (1, "design");
    setLayout(new BoxLayout (this,BoxLayout.X_AXIS));
  // animation playlist
    animlist = new JPanel ();
    animlist.setBackground(app.color1);
    animlist.setBorder (new TitledBorder (border2,
                         " playlist ", TitledBorder.LEFT, TitledBorder.TOP,
                           new Font("SansSerif", Font.PLAIN, 10), Color.blue)); 
    // The empty DefaultComboBoxModel gives the playlist no entries and no selection at first.
    anim_list = new JComboBox (new DefaultComboBoxModel ());
    anim_list.setBorder (border2);
    // A JComboBox fires actionPerformed when its selection changes, so pl_listen runs each time a
    // playlist entry is picked.
    anim_list.addActionListener (pl_listen);
    anim_list.getAccessibleContext().setAccessibleName ("playist");
    animlist.add(anim_list);
    anim_list.setFont (new Font("SansSerif", Font.PLAIN, 10));
    anim_list.setPreferredSize(new Dimension(180,26));
    anim_list.setMaximumSize(new Dimension(180,26));
    animlist.setPreferredSize(new Dimension(200,65));
    animlist.setMaximumSize(new Dimension(200,65));
  // SLIDER
    speed = new JPanel ();
    speed.setBackground(app.color1);
    speed.setBorder (new TitledBorder (border2,
                         " speed ", TitledBorder.LEFT, TitledBorder.TOP,
                           new Font("SansSerif", Font.PLAIN, 10), Color.blue)); 
    // The range is 0 to 54 and starts at 24. With minor ticks every 3 and snapping, the knob rests
    // on 19 positions (0, 3, ..., 54), and the start value is the eighth step from zero.
    JSlider slide_speed      = new JSlider (SwingConstants.HORIZONTAL,0, 54, 24);
    slide_speed.setBackground(app.color1);
    // The slider only reports raw values; what a value means for speed is up to slide_listen2.
    slide_speed.addChangeListener (slide_listen);
    slide_speed.setMinorTickSpacing(3);
    slide_speed.setPaintTicks (true);
    slide_speed.setSnapToTicks(true);
    slide_speed.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    speed.add(slide_speed);
    slide_speed.setPreferredSize(new Dimension(180,30));
    slide_speed.setMaximumSize(new Dimension(180,30));
    speed.setPreferredSize(new Dimension(200,65));
    speed.setMaximumSize(new Dimension(200,65));
  // DESIGN
    design = new JPanel ();
    design.setBackground(app.color1);
    design.setLayout (new BoxLayout (design,BoxLayout.X_AXIS));
    design.setBorder (new TitledBorder (border2,
                         " design ", TitledBorder.LEFT, TitledBorder.TOP, 
                           new Font("SansSerif", Font.PLAIN, 10), Color.blue));

    bt_design = new JButton (idesign);
    bt_design.setBackground(app.color1);
    bt_design.setActionCommand ("design");
    bt_design.addActionListener (bt_listen);
    bt_design.setBorder (border2);
    bt_design.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    // The strut and the fixed 40x25 size match the play button group in the other control strip.
    design.add(Box.createHorizontalStrut(12));
    design.add(bt_design);
    bt_design.setPreferredSize(new Dimension(40,25));
    bt_design.setMaximumSize(new Dimension(40,25));
    design.setPreferredSize(new Dimension(75,65));
    design.setMaximumSize(new Dimension(75,65));
  //main panel - add playlist + speed + design
    main_panel = new JPanel ();
    main_panel.setBackground(app.color1);
    main_panel.setLayout (new BoxLayout (main_panel,BoxLayout.X_AXIS));
    main_panel.add(Box.createHorizontalStrut(5));
    main_panel.add(animlist);
    main_panel.add(Box.createHorizontalStrut(20));
    main_panel.add(speed);
    main_panel.add(Box.createHorizontalStrut(70));
    main_panel.add(design);
    add(main_panel);
    main_panel.setPreferredSize(new Dimension(581,81));
    main_panel.setMaximumSize(new Dimension(581,81));
  }
}
