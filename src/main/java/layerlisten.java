/*
 * Records the layers chosen for copying: from1 to from3 set cp.from_val, and to1 to to3 set
 * cp.to_val, to the matching digit as a string. Any other command is ignored.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class layerlisten implements ActionListener {
	theframe app;
	
	public layerlisten(theframe app){
		this.app=app;
	}
	
	public void actionPerformed (ActionEvent event) {
		String str = event.getActionCommand();
		if(str.equals("from1")){
			app.cp.from_val="1";
		}else if(str.equals("from2")){
			app.cp.from_val="2";
		}else if(str.equals("from3")){
			app.cp.from_val="3";
		}else if(str.equals("to1")){
			app.cp.to_val="1";	
		}else if(str.equals("to2")){
			app.cp.to_val="2";	
		}else if(str.equals("to3")){
			app.cp.to_val="3";
		}
		
	}

}
