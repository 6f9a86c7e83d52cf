/*
 * Switches playback when the animation list fires. While chg_wait is clear, it stops the player,
 * picks an animation by the selected index and restarts it. Index 0 plays sample 0 with looping
 * on; index num_samps plays the design d_anim if there is one; any other index p plays sample p-1
 * with looping off.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class playlist_listen implements ActionListener {
	theframe app;
	
	public playlist_listen(theframe app){
		this.app=app;
	}
	
	public void actionPerformed (ActionEvent event){
     	// Focus goes to the list even while chg_wait holds playback unchanged.
     	app.tbar3.but3.animlist.requestFocus();
  	    if(!app.chg_wait){
     	 	app.ps.stopAnimation();
    	    int p=app.tbar3.but3.anim_list.getSelectedIndex();

    	    // With no selection (-1), or at num_samps with no design, p_anim keeps its old value
    	    // but playback still restarts.
    	    if(p>-1){
	    	   	if(p==0){
	        		app.ps.p_anim=null;
	        	    app.ps.anim_inc=1;  // reset counter		
	        		app.ps.p_anim = (animation)app.samp.anims.elementAt(0);
	                app.ps.cur_cnt = app.ps.p_anim.cnt;                 
	                app.ps.bgcol = app.ps.p_anim.bg;
	                app.ps.loop=true;
	        	} else if(p==app.num_samps){
	                if(app.ds.d_anim !=null){
	                	app.ps.loop=false;
	                   	app.ps.p_anim=null;
	                    app.ps.p_anim = app.ds.d_anim;		      
   	                    app.ps.p_anim.kind="no_mem";
	                    app.ps.bgcol = app.ds.d_anim.bg;
	                }	
	        	} else {
	        		app.ps.loop=false;
	        		app.ps.p_anim=null;
	        		app.ps.p_anim = (animation)app.samp.anims.elementAt(p-1);		              
	        		app.ps.bgcol = app.ps.p_anim.bg; 
    	    	}
	   	   	}
	   	   	// finc is reset to 0 and frozen is cleared before startAnimation, so the chosen
	   	   	// animation starts from its first frame.
	   	   	app.ps.repaint();
	   	   	app.ps.finc=0;
	   	   	app.ps.frozen=false;
	   	   	app.ps.startAnimation();
    	}
	}
}
