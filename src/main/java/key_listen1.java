/*
 * Handles the editor's keys. While ds.mv is on, the arrow keys move the current animation object
 * by 13 in x or y. N and P step between frames, space plays, and holding B swaps the drawing
 * colour for the background until B is released.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class key_listen1 implements KeyListener {
	theframe app;
    int prev_cval;
    /**
     * down stays true while B is held, so repeated presses don't overwrite prev_cval with the
     * background colour.
     */
    boolean down=false;
	
	public key_listen1(theframe app){
		this.app=app;
	}
     
    public void keyPressed(KeyEvent e){        
        int key = e.getKeyCode();
        if(app.ds.mv){   
            if(key==KeyEvent.VK_UP)app.ds.opnts[app.ds.anim_obj_num].moveb(0,-13);
            else if(key==KeyEvent.VK_DOWN)app.ds.opnts[app.ds.anim_obj_num].moveb(0,13);
            else if(key==KeyEvent.VK_RIGHT)app.ds.opnts[app.ds.anim_obj_num].moveb(13,0);
            else if(key==KeyEvent.VK_LEFT)  app.ds.opnts[app.ds.anim_obj_num].moveb(-13,0);
        }
        
        // These keys are checked apart from the arrows, so they work whether or not move mode is
        // on.
        if(key==KeyEvent.VK_N){
            app.nextf();
        }else if(key==KeyEvent.VK_P){
            app.prevf();
        }else if(key==KeyEvent.VK_SPACE){
            app.playf ();
        }else if(key==KeyEvent.VK_B){
            if(!down){
                prev_cval=app.ds.cval;
                app.ds.cval=app.ds.bgcol;
                down=true;
            }
        }        
    }
    
    public void keyReleased(KeyEvent e){
        int key = e.getKeyCode();
        if(key==KeyEvent.VK_B){
            // Releasing B restores the colour saved on the first press.
            app.ds.cval=prev_cval;
            down=false;
        }
    }
    
    public void keyTyped(KeyEvent e){                     
    }
}
