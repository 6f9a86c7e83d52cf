/*
 * Builds the colour bar: sixteen toggle buttons in one ButtonGroup with the icons from getim,
 * followed by a BG button. Each colour button carries its number 1 to 16 as its action command and
 * shares one pal_listen, which moves the highlight and passes the index to palf. The BG button
 * sends "bg" to a bg_listen. Button 0 starts selected with a black border while prev_but is still
 * null, which pal_listen relies on.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class palette extends JPanel {

    ImageIcon[] pal;
    JToggleButton[] pbutton;
    /**
     * prev_but is the last highlighted button and stays null until the first pick.
     */
    JToggleButton prev_but;
    
    ButtonGroup group;    
	JButton bt_bg;
	theframe app;
	
	/**
	 * The commands run one above the array index, which pal_listen undoes by subtracting 1.
	 */
	String col_str[]={"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16"};

    public palette(theframe app){
        this.app=app;
        setBackground(app.color1); 
        
		pal_listen lpal_listen=new pal_listen(app);
		bg_listen lbg_listen=new bg_listen(app);
        
		EtchedBorder et1=new EtchedBorder(1); 
		LineBorder lb1=new LineBorder(Color.black,2);
		         
        // Zero gaps pack the buttons edge to edge in one left-aligned row.
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        pbutton = new JToggleButton[16];
        
        // The loop reads pal[0] to pal[15], so getim must return at least 16 icons.
        pal=app.aplt.getim(16,"pal");

		group = new ButtonGroup();
		
        // Button 0, the starting colour, starts selected.
        for(int i=0;i<16;i++){
            if(i==0){
                   pbutton[i]=new JToggleButton(pal[i],true); 
            }else{
                   pbutton[i]=new JToggleButton(pal[i]);        
            }
            pbutton[i].setActionCommand(col_str[i]);
            pbutton[i].addActionListener(lpal_listen);
            pbutton[i].setBorder(et1);
            this.add(pbutton[i]);
            pbutton[i].setMinimumSize(new Dimension(12,12));
            pbutton[i].setMaximumSize(new Dimension(12,12));
                    pbutton[i].setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));            
        	// Sharing one ButtonGroup keeps only one colour selected at a time.
        	group.add(pbutton[i]);
        } 
        // The black border marks the starting selection, in the same way pal_listen marks later
        // picks.
        pbutton[0].setBorder(lb1);
        
        this.add(Box.createHorizontalStrut(2));
        
 		bt_bg=new JButton("BG");
		bt_bg.setBackground(app.color1);
		bt_bg.setActionCommand("bg");
		bt_bg.addActionListener(lbg_listen); 
		bt_bg.setBorder(et1);  
		bt_bg.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        this.add(bt_bg);
		bt_bg.setPreferredSize(new Dimension(36,19));
		bt_bg.setMaximumSize(new Dimension(36,19));
    }
}
