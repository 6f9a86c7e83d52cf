/*
 * Selects a palette colour when a colour button fires. The action command is the button's 1-based
 * number: the previous selection gets its etched border back, the chosen button gets a black line
 * border, and palf gets the 0-based index.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

class pal_listen  implements ActionListener {
	theframe app;
	
	public pal_listen(theframe app){
		this.app=app;
	}
	
	public void actionPerformed (ActionEvent event) {
		
		EtchedBorder et1=new EtchedBorder(1);
		LineBorder lb1=new LineBorder(Color.black,2);
		    
	    if(app.tbar1.pal.prev_but!=null){
		    app.tbar1.pal.prev_but.setBorder(et1);
	    }else{
	        // Before the first pick prev_but is null, so button 0, which starts highlighted, is
	        // reset instead.
	        app.tbar1.pal.pbutton[0].setBorder(et1);
	    }
	    
	    // Command "3", for example, highlights pbutton[2] and calls palf(2).
	    app.tbar1.pal.prev_but=app.tbar1.pal.pbutton[Integer.parseInt(event.getActionCommand())-1];
	    app.tbar1.pal.pbutton[Integer.parseInt(event.getActionCommand())-1].setBorder(lb1);
		app.palf(Integer.parseInt(event.getActionCommand())-1);
	}
}
