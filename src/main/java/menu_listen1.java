/*
 * Routes menu commands to theframe's matching methods; load has no action and unknown commands are
 * ignored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class menu_listen1 implements ActionListener {
	theframe app;
	
	public menu_listen1(theframe app){
		this.app=app;
	}
	
	public void actionPerformed (ActionEvent event) {		
		String str = event.getActionCommand();
		// save, copy, delete and refresh each call the method with the same name.
		if(str.equals("save")){
			app.savef();
		}else if(str.equals("load")){
	    }else if(str.equals("copy")){
			app.copyf();
	    }else if(str.equals("delete")){
	    	app.deletef();
	    }else if(str.equals("refresh")){
			app.refreshf();
 	    }else if(str.equals("quit")){    
			// quit stops playback and closes this frame with dispose.
			app.ps.stopAnimation();
			app.dispose();
	    }
	}
}
