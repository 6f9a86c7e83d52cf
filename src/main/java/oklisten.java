/*
 * Handles two buttons: copy runs cp.copyf, and cancel, like any other command, changes nothing.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class oklisten implements ActionListener {
	theframe app;
	
	public oklisten(theframe app){
		this.app=app;
	}
	
	public void actionPerformed (ActionEvent event) {
	
		String str = event.getActionCommand();
			if(str.equals("copy")){
				app.cp.copyf();
			}else if(str.equals("cancel")){
				
			}
	}
}
