/*
 * Shows the applet's help page in a window of its own. get_help builds a read-only editor pane,
 * loads the page from the applet's helpURL and shows it in a scroll pane at 350 by 440. If loading
 * fails, the address goes to standard error and the window still appears with an empty pane.
 */
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class help extends JFrame{
    URL helpURL;
    JEditorPane editorPane;
    theframe app;
     
    Border emptyborder = new EmptyBorder(0,0,0,0);
    EtchedBorder etchedborder = new EtchedBorder();
    
   public help(theframe app){
    this.app=app;
   }
    
    public void get_help(){
        editorPane = new JEditorPane();
        editorPane.setEditable(false);
        try {
            editorPane.setPage(app.aplt.helpURL);
        } catch (IOException e) {
            System.err.println("file not valid: " + app.aplt.helpURL);
        }
        
        setContentPane(new JScrollPane(editorPane));
        setSize(350,440);
        setVisible(true);

    }
}
