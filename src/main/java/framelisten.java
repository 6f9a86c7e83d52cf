/*
 * Receives the action commands from_beg, from_end and to_beg; each branch is empty, so no event
 * changes any state.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class framelisten implements ActionListener {
	theframe app;
	
	public framelisten(theframe app){
		this.app=app;
	}
	
	public void actionPerformed (ActionEvent event) {
		String str = event.getActionCommand();
			if(str.equals("from_beg")){			
			}else if(str.equals("from_end")){			
			}else if(str.equals("to_beg")){
			}
	}
}
