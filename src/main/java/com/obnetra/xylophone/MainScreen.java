/*
 * Plays an eight-bar xylophone on one screen. Each frame, up to four touch pointers are mapped
 * into a fixed 800 by 480 camera space and tested against eight bar rectangles. A hit plays that
 * bar's sound and lights its pressed image. render drives update, which handles the back key,
 * clears expired state and processes touches, and then draw, which paints the background, the
 * pressed overlays and the note labels. All pointers share one timer, time, which every hit
 * resets: the pressed flags clear once it passes 0.1 and the replay flags once it passes 0.2. Each
 * pointer has its own pressed and replay flags, so fingers act independently apart from that
 * shared timer.
 */
package com.obnetra.xylophone;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Works as a libGDX Screen; its ApplicationListener methods create and render() are empty, so only
 * the Screen render(float) path does any work.
 */
public class MainScreen implements Screen, ApplicationListener {
    Game game;
    /**
     * Camera with an 800 by 480 world, so touch tests and drawing use the same fixed coordinates
     * whatever the screen size.
     */
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Scratch vector reused for every pointer; it is overwritten and unprojected before each
     * pointer's bar tests, so one pointer's position never carries into the next.
     */
    Vector3 touchPoint;
    /**
     * Receives showWall when the back key is accepted, just before the app is asked to exit.
     */
    Xylophone.DialogListener callback;

    /**
     * Hit areas for the eight bars, left to right, in camera coordinates with the origin at the
     * bottom left. Their x ranges do not overlap (c1Bounds spans 32 to 112, dBounds 129 to 209,
     * and so on), so one pointer can hit at most one bar per frame.
     */
    Rectangle c1Bounds;
    Rectangle dBounds;
    Rectangle eBounds;
    Rectangle fBounds;
    Rectangle gBounds;
    Rectangle aBounds;
    Rectangle bBounds;
    Rectangle c2Bounds;
    
    // Pressed state per bar, one set per pointer (none, a, b, c = pointers 0..3)
    Boolean key1 = false;
    Boolean key2 = false;
    Boolean key3 = false;
    Boolean key4 = false;
    Boolean key5 = false;
    Boolean key6 = false;
    Boolean key7 = false;
    Boolean key8 = false;
    
    /**
     * Pointer 1's pressed flags. Because each pointer has its own set, two fingers on the same bar
     * both register, and each lights the bar.
     */
    Boolean key1a = false;
    Boolean key2a = false;
    Boolean key3a = false;
    Boolean key4a = false;
    Boolean key5a = false;
    Boolean key6a = false;
    Boolean key7a = false;
    Boolean key8a = false;
    
Boolean key1b = false;
Boolean key2b = false;
Boolean key3b = false;
Boolean key4b = false;
Boolean key5b = false;
Boolean key6b = false;
Boolean key7b = false;
Boolean key8b = false;

Boolean key1c = false;
Boolean key2c = false;
Boolean key3c = false;
Boolean key4c = false;
Boolean key5c = false;
Boolean key6c = false;
Boolean key7c = false;
Boolean key8c = false;
    
    // Whether a bar may sound again for the given pointer
    Boolean play1 = true;
    Boolean play2 = true;
    Boolean play3 = true;
    Boolean play4 = true;
    Boolean play5 = true;
    Boolean play6 = true;
    Boolean play7 = true;
    Boolean play8 = true;
    
    /**
     * Pointer 1's replay flags. Only this pointer's own hits clear or set them, but update
     * re-enables every pointer's set together once the shared timer passes 0.2.
     */
    Boolean play1a = true;
    Boolean play2a = true;
    Boolean play3a = true;
    Boolean play4a = true;
    Boolean play5a = true;
    Boolean play6a = true;
    Boolean play7a = true;
    Boolean play8a = true;
    
Boolean play1b = true;
Boolean play2b = true;
Boolean play3b = true;
Boolean play4b = true;
Boolean play5b = true;
Boolean play6b = true;
Boolean play7b = true;
Boolean play8b = true;

Boolean play1c = true;
Boolean play2c = true;
Boolean play3c = true;
Boolean play4c = true;
Boolean play5c = true;
Boolean play6c = true;
Boolean play7c = true;
Boolean play8c = true;
    
    /**
     * Timer shared by all pointers, reset to 0 on every bar hit. Both handleInput and draw add
     * delta to it, so one render call advances it by twice its delta. It gates the clearing of
     * pressed flags (above 0.1), the re-enabling of sounds (above 0.2) and the back key (above
     * 0.5).
     */
    float time = 0;
    
    /**
     * Centring the camera at (400, 240) makes its 800 by 480 view cover 0..800 by 0..480, which
     * matches the bar rectangles and the draw offsets. Catching the back key keeps the system from
     * acting on it, so handleInput can read it.
     */
    public MainScreen(Game game, Xylophone.DialogListener callback) {
        this.game = game;
        guiCam = new OrthographicCamera(800, 480);
        guiCam.position.set(400, 240, 0);
        // The batch is created here and released in dispose.
        batcher = new SpriteBatch();
        touchPoint = new Vector3();
        this.callback = callback;
        
        Gdx.input.setCatchBackKey(true);
        
        // Each rectangle is x, y, width, height. The bars get shorter from left to right (460 down
        // to 240 tall), while their centres stay close to y 240; for example, c1Bounds runs from
        // 14 to 474, centre 244.
        c1Bounds = new Rectangle(32, 14, 80, 460);
        dBounds = new Rectangle(129, 23, 80, 440);
        eBounds = new Rectangle(222, 34, 80, 415);
        fBounds = new Rectangle(314, 48, 80, 380);
        gBounds = new Rectangle(408, 65, 80, 345);
        aBounds = new Rectangle(500, 82, 80, 320);
        bBounds = new Rectangle(590, 100, 80, 280);
        c2Bounds = new Rectangle(685, 116, 80, 240);
    }

    /**
     * Runs once per frame, before draw. The timeouts are checked before touches are processed, so
     * a bar still held when its flag clears is found again in the same frame, and its pressed
     * image never drops out for a frame.
     */
    public void update(float deltaTime) {
        handleInput(deltaTime);
        
        // Once time passes 0.1 with no new hit, every pressed flag drops. A finger still on a bar
        // sets its flag again below; a lifted finger leaves its bar unlit from this frame on.
        if(time > .1) { 
            key1 = false;
            key2 = false;
            key3 = false;
            key4 = false;
            key5 = false;
            key6 = false;
            key7 = false;
            key8 = false;
            
            key1a = false;
            key2a = false;
            key3a = false;
            key4a = false;
            key5a = false;
            key6a = false;
            key7a = false;
            key8a = false;
            
key1b = false;
key2b = false;
key3b = false;
key4b = false;
key5b = false;
key6b = false;
key7b = false;
key8b = false;

key1c = false;
key2c = false;
key3c = false;
key4c = false;
key5c = false;
key6c = false;
key7c = false;
key8c = false;
    }
    
    // After 0.2 with no hit anywhere, every bar may sound again for every pointer. While a finger
    // stays on a bar, it is found again every 0.1 and time resets, so this block does not run and
    // the held bar does not retrigger. The exception is a single frame that pushes time from at
    // most 0.1 to past 0.2.
    if(time > .2) {
        play1 = true;
        play2 = true;
        play3 = true;
        play4 = true;
        play5 = true;
        play6 = true;
        play7 = true;
        play8 = true;
        
        play1a = true;
        play2a = true;
        play3a = true;
        play4a = true;
        play5a = true;
        play6a = true;
        play7a = true;
        play8a = true;
        
play1b = true;
play2b = true;
play3b = true;
play4b = true;
play5b = true;
play6b = true;
play7b = true;
play8b = true;

play1c = true;
play2c = true;
play3c = true;
play4c = true;
play5c = true;
play6c = true;
play7c = true;
play8c = true;
    }
    
    // Pointer 0. unproject turns the screen position (pixels, y pointing down) into camera
    // coordinates (y pointing up, 0..800 by 0..480) before the bar tests.
    if(Gdx.input.isTouched(0)) {
        guiCam.unproject(touchPoint.set(Gdx.input.getX(0), Gdx.input.getY(0), 0));

        // A hit needs the bar's pressed flag clear, so a held bar is handled at most once per 0.1
        // window. The sound plays only if this pointer's replay flag for the bar is set. Example:
        // a finger lands on c1, so c1 sounds and play1 turns false. It slides onto d, so d sounds
        // and play1 turns true again. Lifting and retapping c1 before time passes 0.2 stays
        // silent.
        if(key1==false && OverlapTester.pointInRectangle(c1Bounds, touchPoint.x, touchPoint.y)) {
            if(play1) Assets.playSound(Assets.c1);
            play1 = false;
            // Setting every other bar back to true lets a finger sliding back and forth across the
            // bars sound each bar it reaches, including one it just left.
            play2 = true;
            play3 = true;
            play4 = true;
            play5 = true;
            play6 = true;
            play7 = true;
            play8 = true;
            key1 = true;
            // Resetting the shared timer restarts the 0.1 and 0.2 windows for all pointers, not
            // only this one.
            time = 0;
        }
        
        // The remaining bars follow the same pattern; only the rectangle, the sound and the replay
        // flag that is cleared change.
        if(key2==false && OverlapTester.pointInRectangle(dBounds, touchPoint.x, touchPoint.y)) {
            if(play2) Assets.playSound(Assets.d);
            play1 = true;
            play2 = false;
            play3 = true;
            play4 = true;
            play5 = true;
            play6 = true;
            play7 = true;
            play8 = true;
            key2 = true;
            time = 0;
        }
        
        if(key3==false && OverlapTester.pointInRectangle(eBounds, touchPoint.x, touchPoint.y)) {
            if(play3) Assets.playSound(Assets.e);
            play1 = true;
            play2 = true;
            play3 = false;
            play4 = true;
            play5 = true;
            play6 = true;
            play7 = true;
            play8 = true;
            key3 = true;
            time = 0;
        }
        
        if(key4==false && OverlapTester.pointInRectangle(fBounds, touchPoint.x, touchPoint.y)) {
            
            if(play4) Assets.playSound(Assets.f);
        	
            play1 = true;
            play2 = true;
            play3 = true;
            play4 = false;
            play5 = true;
            play6 = true;
            play7 = true;
            play8 = true;
            key4 = true;
            time = 0;
        }
        
        if(key5==false && OverlapTester.pointInRectangle(gBounds, touchPoint.x, touchPoint.y)) {
            if(play5) Assets.playSound(Assets.g);
            play1 = true;
            play2 = true;
            play3 = true;
            play4 = true;
            play5 = false;
            play6 = true;
            play7 = true;
            play8 = true;
            key5 = true;
            time = 0;
        }
        
        if(key6==false && OverlapTester.pointInRectangle(aBounds, touchPoint.x, touchPoint.y)) {
            if(play6) Assets.playSound(Assets.a);
            play1 = true;
            play2 = true;
            play3 = true;
            play4 = true;
            play5 = true;
            play6 = false;
            play7 = true;
            play8 = true;
            key6 = true;
            time = 0;
        }
        
        if(key7==false && OverlapTester.pointInRectangle(bBounds, touchPoint.x, touchPoint.y)) {
            if(play7) Assets.playSound(Assets.b);
            play1 = true;
            play2 = true;
            play3 = true;
            play4 = true;
            play5 = true;
            play6 = true;
            play7 = false;
            play8 = true;
            key7 = true;
            time = 0;
        }
        
        if(key8==false && OverlapTester.pointInRectangle(c2Bounds, touchPoint.x, touchPoint.y)) {
            if(play8) Assets.playSound(Assets.c2);
            play1 = true;
            play2 = true;
            play3 = true;
            play4 = true;
            play5 = true;
            play6 = true;
            play7 = true;
            play8 = false;
            key8 = true;
            time = 0;
        }
        
    }
    
    // Pointer 1 repeats the pointer 0 logic with the a-suffixed flags, and shares touchPoint and
    // time with the other pointers.
    if(Gdx.input.isTouched(1)) {
        guiCam.unproject(touchPoint.set(Gdx.input.getX(1), Gdx.input.getY(1), 0));

        if(key1a==false && OverlapTester.pointInRectangle(c1Bounds, touchPoint.x, touchPoint.y)) {
            if(play1a) Assets.playSound(Assets.c1);
            play1a = false;
            play2a = true;
            play3a = true;
            play4a = true;
            play5a = true;
            play6a = true;
            play7a = true;
            play8a = true;
            key1a = true;
            time = 0;
        }
        
        if(key2a==false && OverlapTester.pointInRectangle(dBounds, touchPoint.x, touchPoint.y)) {
            if(play2a) Assets.playSound(Assets.d);
            play1a = true;
            play2a = false;
            play3a = true;
            play4a = true;
            play5a = true;
            play6a = true;
            play7a = true;
            play8a = true;
            key2a = true;
            time = 0;
        }
        
        if(key3a==false && OverlapTester.pointInRectangle(eBounds, touchPoint.x, touchPoint.y)) {
            if(play3a) Assets.playSound(Assets.e);
            play1a = true;
            play2a = true;
            play3a = false;
            play4a = true;
            play5a = true;
            play6a = true;
            play7a = true;
            play8a = true;
            key3a = true;
            time = 0;
        }
        
        if(key4a==false && OverlapTester.pointInRectangle(fBounds, touchPoint.x, touchPoint.y)) {
            
            if(play4a) Assets.playSound(Assets.f);
        	
            play1a = true;
            play2a = true;
            play3a = true;
            play4a = false;
            play5a = true;
            play6a = true;
            play7a = true;
            play8a = true;
            key4a = true;
            time = 0;
        }
        
        if(key5a==false && OverlapTester.pointInRectangle(gBounds, touchPoint.x, touchPoint.y)) {
            if(play5a) Assets.playSound(Assets.g);
            play1a = true;
            play2a = true;
            play3a = true;
            play4a = true;
            play5a = false;
            play6a = true;
            play7a = true;
            play8a = true;
            key5a = true;
            time = 0;
        }
        
        if(key6a==false && OverlapTester.pointInRectangle(aBounds, touchPoint.x, touchPoint.y)) {
            if(play6a) Assets.playSound(Assets.a);
            play1a = true;
            play2a = true;
            play3a = true;
            play4a = true;
            play5a = true;
            play6a = false;
            play7a = true;
            play8a = true;
            key6a = true;
            time = 0;
        }
        
        if(key7a==false && OverlapTester.pointInRectangle(bBounds, touchPoint.x, touchPoint.y)) {
            if(play7a) Assets.playSound(Assets.b);
            play1a = true;
            play2a = true;
            play3a = true;
            play4a = true;
            play5a = true;
            play6a = true;
            play7a = false;
            play8a = true;
            key7a = true;
            time = 0;
        }
        
        if(key8a==false && OverlapTester.pointInRectangle(c2Bounds, touchPoint.x, touchPoint.y)) {
            if(play8a)  Assets.playSound(Assets.c2);
            play1a = true;
            play2a = true;
            play3a = true;
            play4a = true;
            play5a = true;
            play6a = true;
            play7a = true;
            play8a = false;
            key8a = true;
            time = 0;
        }
        
    }
    
// Pointer 2, with the b-suffixed flags and the same per-bar rules.
if(Gdx.input.isTouched(2)) {
        
        guiCam.unproject(touchPoint.set(Gdx.input.getX(2), Gdx.input.getY(2), 0));

        if(key1b==false && OverlapTester.pointInRectangle(c1Bounds, touchPoint.x, touchPoint.y)) {
            if(play1b) Assets.playSound(Assets.c1);
            play1b = false;
            play2b = true;
            play3b = true;
            play4b = true;
            play5b = true;
            play6b = true;
            play7b = true;
            play8b = true;
            key1b = true;
            time = 0;
        }
        
        if(key2b==false && OverlapTester.pointInRectangle(dBounds, touchPoint.x, touchPoint.y)) {
            if(play2b) Assets.playSound(Assets.d);
            play1b = true;
            play2b = false;
            play3b = true;
            play4b = true;
            play5b = true;
            play6b = true;
            play7b = true;
            play8b = true;
            key2b = true;
            time = 0;
        }
        
        if(key3b==false && OverlapTester.pointInRectangle(eBounds, touchPoint.x, touchPoint.y)) {
            if(play3b) Assets.playSound(Assets.e);
            play1b = true;
            play2b = true;
            play3b = false;
            play4b = true;
            play5b = true;
            play6b = true;
            play7b = true;
            play8b = true;
            key3b = true;
            time = 0;
        }
        
        if(key4b==false && OverlapTester.pointInRectangle(fBounds, touchPoint.x, touchPoint.y)) {
            
            if(play4b) Assets.playSound(Assets.f);
        	
            play1b = true;
            play2b = true;
            play3b = true;
            play4b = false;
            play5b = true;
            play6b = true;
            play7b = true;
            play8b = true;
            key4b = true;
            time = 0;
        }
        
        if(key5b==false && OverlapTester.pointInRectangle(gBounds, touchPoint.x, touchPoint.y)) {
            if(play5b) Assets.playSound(Assets.g);
            play1b = true;
            play2b = true;
            play3b = true;
            play4b = true;
            play5b = false;
            play6b = true;
            play7b = true;
            play8b = true;
            key5b = true;
            time = 0;
        }
        
        if(key6b==false && OverlapTester.pointInRectangle(aBounds, touchPoint.x, touchPoint.y)) {
            if(play6b) Assets.playSound(Assets.a);
            play1b = true;
            play2b = true;
            play3b = true;
            play4b = true;
            play5b = true;
            play6b = false;
            play7b = true;
            play8b = true;
            key6b = true;
            time = 0;
        }
        
        if(key7b==false && OverlapTester.pointInRectangle(bBounds, touchPoint.x, touchPoint.y)) {
            if(play7b) Assets.playSound(Assets.b);
            play1b = true;
            play2b = true;
            play3b = true;
            play4b = true;
            play5b = true;
            play6b = true;
            play7b = false;
            play8b = true;
            key7b = true;
            time = 0;
        }
        
        if(key8b==false && OverlapTester.pointInRectangle(c2Bounds, touchPoint.x, touchPoint.y)) {
            if(play8b)  Assets.playSound(Assets.c2);
            play1b = true;
            play2b = true;
            play3b = true;
            play4b = true;
            play5b = true;
            play6b = true;
            play7b = true;
            play8b = false;
            key8b = true;
            time = 0;
        }
        
    }

// Pointer 3, with the c-suffixed flags; update reads no pointer index above 3.
if(Gdx.input.isTouched(3)) {
    
    guiCam.unproject(touchPoint.set(Gdx.input.getX(3), Gdx.input.getY(3), 0));

    if(key1c==false && OverlapTester.pointInRectangle(c1Bounds, touchPoint.x, touchPoint.y)) {
        if(play1c) Assets.playSound(Assets.c1);
        play1c = false;
        play2c = true;
        play3c = true;
        play4c = true;
        play5c = true;
        play6c = true;
        play7c = true;
        play8c = true;
        key1c = true;
        time = 0;
    }
    
    if(key2c==false && OverlapTester.pointInRectangle(dBounds, touchPoint.x, touchPoint.y)) {
        if(play2c) Assets.playSound(Assets.d);
        play1c = true;
        play2c = false;
        play3c = true;
        play4c = true;
        play5c = true;
        play6c = true;
        play7c = true;
        play8c = true;
        key2c = true;
        time = 0;
    }
    
    if(key3c==false && OverlapTester.pointInRectangle(eBounds, touchPoint.x, touchPoint.y)) {
        if(play3c) Assets.playSound(Assets.e);
        play1c = true;
        play2c = true;
        play3c = false;
        play4c = true;
        play5c = true;
        play6c = true;
        play7c = true;
        play8c = true;
        key3c = true;
        time = 0;
    }
    
    if(key4c==false && OverlapTester.pointInRectangle(fBounds, touchPoint.x, touchPoint.y)) {
        
        if(play4c) Assets.playSound(Assets.f);
    	
        play1c = true;
        play2c = true;
        play3c = true;
        play4c = false;
        play5c = true;
        play6c = true;
        play7c = true;
        play8c = true;
        key4c = true;
        time = 0;
    }
    
    if(key5c==false && OverlapTester.pointInRectangle(gBounds, touchPoint.x, touchPoint.y)) {
        if(play5c) Assets.playSound(Assets.g);
        play1c = true;
        play2c = true;
        play3c = true;
        play4c = true;
        play5c = false;
        play6c = true;
        play7c = true;
        play8c = true;
        key5c = true;
        time = 0;
    }
    
    if(key6c==false && OverlapTester.pointInRectangle(aBounds, touchPoint.x, touchPoint.y)) {
        if(play6c) Assets.playSound(Assets.a);
        play1c = true;
        play2c = true;
        play3c = true;
        play4c = true;
        play5c = true;
        play6c = false;
        play7c = true;
        play8c = true;
        key6c = true;
        time = 0;
    }
    
    if(key7c==false && OverlapTester.pointInRectangle(bBounds, touchPoint.x, touchPoint.y)) {
        if(play7c) Assets.playSound(Assets.b);
        play1c = true;
        play2c = true;
        play3c = true;
        play4c = true;
        play5c = true;
        play6c = true;
        play7c = false;
        play8c = true;
        key7c = true;
        time = 0;
    }
    
    if(key8c==false && OverlapTester.pointInRectangle(c2Bounds, touchPoint.x, touchPoint.y)) {
        if(play8c)  Assets.playSound(Assets.c2);
        play1c = true;
        play2c = true;
        play3c = true;
        play4c = true;
        play5c = true;
        play6c = true;
        play7c = true;
        play8c = false;
        key8c = true;
        time = 0;
    }
    
}

        
    }
    
    /**
     * Advances the shared timer and handles the back key. Back is ignored until time has run past
     * 0.5 since the last bar hit or since construction. Because draw also adds delta, that takes
     * about 0.25 seconds of frames through render.
     */
    private void handleInput(float delta) {

    	time += delta;
        if(time > .5 && Gdx.input.isKeyPressed(Keys.BACK)) {
        	callback.showWall();
            Gdx.app.exit();
        }
    }


    /**
     * Paints one frame: a white clear, then the background, the pressed overlays and the note
     * labels, in that order, so later images cover earlier ones. It also adds delta to time, which
     * handleInput has already done this frame through render.
     */
    public void draw(float delta) {
        GL20 gl = Gdx.gl;
    	
    	
        time += delta;

        gl.glClearColor(1, 1, 1, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The camera is updated before its combined matrix goes to the batch, so the projection
        // reflects the fixed 800 by 480 view.
        guiCam.update();

        batcher.setProjectionMatrix(guiCam.combined);
        // With blending on, transparent parts of the overlays let the background show through.
        batcher.enableBlending();
        batcher.begin();
        batcher.draw(Assets.main, 0, 0);
        
        // Each pressed overlay is drawn at its own offset, not at its hit rectangle's corner. A
        // bar held by two pointers has its overlay drawn twice in the same place.
        if(key1==true)   batcher.draw(Assets.C1pressed, 3, 2);
        if(key2==true)   batcher.draw(Assets.Dpressed, 117, 5);
        if(key3==true)   batcher.draw(Assets.Epressed, 217, 6);
        if(key4==true)   batcher.draw(Assets.Fpressed, 307, 5);
        if(key5==true)   batcher.draw(Assets.Gpressed, 397, 5);
        if(key6==true)   batcher.draw(Assets.Apressed, 497, 6);
        if(key7==true)   batcher.draw(Assets.Bpressed, 587, 5);
        if(key8==true)   batcher.draw(Assets.C2pressed, 677, 6);
        
        if(key1a==true)   batcher.draw(Assets.C1pressed, 3, 2);
        if(key2a==true)   batcher.draw(Assets.Dpressed, 117, 5);
        if(key3a==true)   batcher.draw(Assets.Epressed, 217, 6);
        if(key4a==true)   batcher.draw(Assets.Fpressed, 307, 5);
        if(key5a==true)   batcher.draw(Assets.Gpressed, 397, 5);
        if(key6a==true)   batcher.draw(Assets.Apressed, 497, 6);
        if(key7a==true)   batcher.draw(Assets.Bpressed, 587, 5);
        if(key8a==true)   batcher.draw(Assets.C2pressed, 677, 6);
        
        if(key1b==true)   batcher.draw(Assets.C1pressed, 3, 2);
        if(key2b==true)   batcher.draw(Assets.Dpressed, 117, 5);
        if(key3b==true)   batcher.draw(Assets.Epressed, 217, 6);
        if(key4b==true)   batcher.draw(Assets.Fpressed, 307, 5);
        if(key5b==true)   batcher.draw(Assets.Gpressed, 397, 5);
        if(key6b==true)   batcher.draw(Assets.Apressed, 497, 6);
        if(key7b==true)   batcher.draw(Assets.Bpressed, 587, 5);
        if(key8b==true)   batcher.draw(Assets.C2pressed, 677, 6);

        if(key1c==true)   batcher.draw(Assets.C1pressed, 3, 2);
        if(key2c==true)   batcher.draw(Assets.Dpressed, 117, 5);
        if(key3c==true)   batcher.draw(Assets.Epressed, 217, 6);
        if(key4c==true)   batcher.draw(Assets.Fpressed, 307, 5);
        if(key5c==true)   batcher.draw(Assets.Gpressed, 397, 5);
        if(key6c==true)   batcher.draw(Assets.Apressed, 497, 6);
        if(key7c==true)   batcher.draw(Assets.Bpressed, 587, 5);
        if(key8c==true)   batcher.draw(Assets.C2pressed, 677, 6);
        
        // The note labels are drawn last, so they stay visible over any pressed overlay.
        batcher.draw(Assets.Notes, 35, 190);

        
        batcher.end();
    }

	@Override
	public void dispose() {
		// Only the batch this screen created is released; the Assets images and sounds it draws
		// and plays are left alone.
		batcher.dispose();
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		// Per-frame entry point for the Screen. update has to run first so that draw shows this
		// frame's flags.
		update(delta);
    	draw(delta);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
	}

	@Override
	public void create() {
	}

	/**
	 * Left empty; the per-frame work happens in render(float).
	 */
	@Override
	public void render() {
	}
}
