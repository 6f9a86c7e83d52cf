/*
 * Keeps the list of coloured points for one frame, where painting a point in the background colour
 * removes it. pntf looks the point up and replaces or removes its entry, or appends a new one when
 * it is absent. tran1f, tran2f, removef and removepf edit the list directly. pcnt tracks the list
 * length, so every add or remove must also move it.
 */
import java.awt.Point;
import java.io.Serializable;
import java.util.Vector;

class frame_obj implements Serializable{
	theframe app;
	/**
	 * pnt_match carries the lookup result from pntf's loop to its tail and is cleared there for
	 * the next call.
	 */
	boolean takn=false,pnt_match=false;
	
	Vector pnt;
	lpoints conv_pnt,lp;
	Point void_point;
	int pcnt;
	
	frame_obj(theframe app){
	    this.app=app;
	    pnt=new Vector();
        void_point = new Point(1,1);
    }
    
    public void pntf(Point p,int c){
        
		for(int i=0;i<pcnt;i++){
			lp=(lpoints)pnt.elementAt(i);
			if(lp.p.equals(p)){
			    if(c != app.ds.bgcol){
			        conv_pnt=new lpoints();
			        conv_pnt.addpnt(p,c);
			        pnt.setElementAt(conv_pnt,i);
			        // Setting i to pcnt ends the loop once the entry has been replaced.
			        i=pcnt;
			    }else{
			        // A background colour erases the point, so its entry goes and the count drops
			        // with it.
			        pnt.removeElementAt(i);pcnt--;
			    }
				pnt_match=true;
			}
		}
		// A point not found is appended only when its colour isn't the background; in every other
		// case the match flag is cleared.
		if(!pnt_match && c != app.ds.bgcol){
		    conv_pnt=new lpoints();
			conv_pnt.addpnt(p,c);		
			pnt.insertElementAt(conv_pnt,pcnt);
			lp=(lpoints)pnt.elementAt(pcnt);
			pcnt++;
		}else{
		    pnt_match=false;	
		}
	}	
	
	/**
	 * Replaces entry i in place without changing pcnt, so i must already be within the list.
	 */
	public void tran1f(Point p,int i,int c){
		conv_pnt=new lpoints();
		conv_pnt.addpnt(p,c);
		pnt.setElementAt(conv_pnt,i);
	}	
	
	public void tran2f(Point p,int c){
		conv_pnt=new lpoints();
		conv_pnt.addpnt(p,c);		
		pnt.addElement(conv_pnt);
		pcnt++;
	}
	
	 public void removef(){
	    pnt.removeAllElements();
	    pcnt=0;
	}
	 
    public void removepf(int p)
    {
        pnt.removeElementAt(p);
        pcnt--;
    }
}
