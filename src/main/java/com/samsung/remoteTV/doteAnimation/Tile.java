/*
 * Holds one grid tile's alpha queue, which animations merge their value lists into and which
 * setNextAnimationStep consumes one value at a time. _inanimations counts the registrations, so
 * owners can tell when the queue may be cleared.
 */
package com.samsung.remoteTV.doteAnimation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tile {

		   private List<Integer> _statebuffer = new ArrayList<Integer>();
	        /**
	         * Copy-on-write, so the _currentStep iterator walks a snapshot and is unaffected by
	         * the remove in setNextAnimationStep.
	         */
	        public CopyOnWriteArrayList<Integer> _animationSteps= new CopyOnWriteArrayList<Integer>();
	        public Iterator<Integer> _currentStep;
	        public boolean _issetnextstep = false;
	        public int _x,_y;
	        public int _inanimations = 0;
	        public int _alpha = 255;

	        // Merges new steps into the existing ones: a non-zero new value overrides the old one.
	        public void setAnimationSteps( List<Integer> animationSteps_)
	            {
	                // Merging works position by position: old [0,70,206] with new [144,0,235,190]
	                // gives [144,70,235,190]. Position 1 keeps 70 because the new value is 0, and
	                // 190 is appended from the longer new list.
	                if (!_animationSteps.isEmpty())
	                {
	                    Iterator<Integer> step_ = animationSteps_.iterator();
	                    for(int step : _animationSteps){
	                        if (!step_.hasNext())
	                        {
	                            _statebuffer.add(step);
	                            continue;
	                        }
	                        int t = step_.next();
	                        if (t!=0)
	                            _statebuffer.add(t);
	                        else
	                            _statebuffer.add(step);
	                    }
	                    while (step_.hasNext())
	                        _statebuffer.add(step_.next());
	                    _animationSteps.clear();
	                    _animationSteps.addAll(_statebuffer);
	                    _statebuffer.clear();
	                }
	                else
	                {
	                    _animationSteps.addAll(animationSteps_);
	                    _currentStep = _animationSteps.iterator();
	                }
	                // Each merge restarts iteration from the head of the merged list.
	                _currentStep = _animationSteps.iterator();
	                _inanimations++;
	            }

	        public boolean setNextAnimationStep()
	        {
	        	boolean success_ = false;	      
	            // Takes at most one value per call while _issetnextstep is false. remove gets an
	            // Integer, so it deletes the first equal entry, not an index.
	            if (_currentStep.hasNext() && !_issetnextstep)
	            {
	                Integer next_state= _currentStep.next();
	                _alpha = next_state;
	                _animationSteps.remove(next_state);
	                _issetnextstep = true;
	                success_ = true;
	            }
	            return success_;
	        }

	}
