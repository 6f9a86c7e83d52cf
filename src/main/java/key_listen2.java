import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class key_listen2 implements KeyListener{
	theframe app;
	int anim_inc;
	
	public key_listen2(theframe app){
		this.app=app;
	}
     
    public void keyPressed(KeyEvent e){        	
        int key = e.getKeyCode();
        // SPACE opens the design view, which stops playback; UP plays the next entry from frame 0,
        // and every other key leaves playback as it is.
        if(key==KeyEvent.VK_SPACE){
    	       app.designf();
        }else if(key==KeyEvent.VK_UP){
      	   app.ps.stopAnimation();
      	   // Steps on from the entry the list shows.
      	   anim_inc=app.tbar3.but3.anim_list.getSelectedIndex()+1;
      	   // anim_inc wraps to 0 after num_samps, or after num_samps-1 while there is no design.
      	   if(anim_inc>app.num_samps || (anim_inc==app.num_samps && app.ds.d_anim==null)){anim_inc=0;}
      	   // Only sample 0 loops, and its frame count is reloaded into cur_cnt.
      	   if(anim_inc==0){
		    	app.tbar3.but3.anim_list.setSelectedIndex(0);
			    app.ps.p_anim=null;
			    app.ps.anim_inc=1;  // reset counter
                app.ps.p_anim = (animation)app.samp.anims.elementAt(0);
                app.ps.cur_cnt = app.ps.p_anim.cnt;                 
                app.ps.bgcol=app.ps.p_anim.bg;
                app.ps.loop=true;
      	    }else if(anim_inc==app.num_samps){
		      	app.tbar3.but3.anim_list.setSelectedIndex(app.num_samps);
		      	app.ps.loop=false;
                app.ps.p_anim=app.ds.d_anim;
                app.ps.bgcol=app.ds.d_anim.bg;
      	    }else{
            	app.tbar3.but3.anim_list.setSelectedIndex(anim_inc);
		      	app.ps.loop=false;
                app.ps.p_anim = (animation)app.samp.anims.elementAt(anim_inc-1);
                app.ps.bgcol=app.ps.p_anim.bg;
      	    }
      	app.ps.repaint();
  	      app.ps.finc=0;
    	  app.ps.frozen=false;
    	  app.ps.startAnimation();
    	  // The playlist takes the focus when it changes; the board keeps it for the next key.
    	  app.ps.requestFocus();
      	}
    }    
    
    public void keyReleased(KeyEvent e){
    }
    
    public void keyTyped(KeyEvent e){
    }
}
