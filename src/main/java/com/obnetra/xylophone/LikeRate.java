/*
 * Shows a panel drawn over the main background and handles its touches. Each render runs update,
 * which reads input, and then draw. A touch inside the like or rate area calls the matching
 * callback method at most once while this screen lives. A touch on the return area, or BACK after
 * a short delay, switches to a new MainScreen.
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

public class LikeRate implements Screen, ApplicationListener {
    Game game;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    /**
     * Both handleInput and draw add delta, so each render advances time by twice the frame delta.
     */
    float time = 0;
    Rectangle returnBounds, likeBounds, rateBounds;
    Vector3 touchPoint;
    Xylophone.DialogListener callback;
    Boolean rated, liked;

    public LikeRate(Game game, Xylophone.DialogListener callback) {
        this.game = game;
        // An 800x480 view centred at (400, 240) makes world units match the pixel size of
        // Assets.main.
        this.guiCam = new OrthographicCamera(800, 480);
        this.guiCam.position.set(800 / 2, 480 / 2, 0);
        this.batcher = new SpriteBatch();
        touchPoint = new Vector3();
        this.callback = callback;
        // Catching BACK stops Android from handling the key itself, so handleInput can turn it
        // into a screen change.
        Gdx.input.setCatchBackKey(true);

        // The bounds use the camera's y-up world. The panel drawn at (200, 20) spans x 200 to 574
        // and y 20 to 410, so likeBounds and rateBounds lie inside it.
        returnBounds = new Rectangle(500, 340, 90, 90);
        likeBounds = new Rectangle(245, 60, 290, 140);
        rateBounds = new Rectangle(290, 210, 190, 180);

        rated = false;
        liked = false;
    }

    public void update(float deltaTime) {
        handleInput(deltaTime);

        if (Gdx.input.isTouched(0)) {
            // Unproject turns screen pixels, whose y grows downward, into world coordinates that
            // can be compared with the bounds.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(0), Gdx.input.getY(0), 0));
            // After setScreen the like and rate checks below still run for this same touch.
            if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x, touchPoint.y)) game.setScreen(new MainScreen(game, callback));

            // isTouched stays true on every frame a finger is held down, so without the flag
            // like() would fire on each of those frames.
            if (OverlapTester.pointInRectangle(likeBounds, touchPoint.x, touchPoint.y) && !liked) {
                if (callback != null) callback.like();
                liked = true;
            }
            if (OverlapTester.pointInRectangle(rateBounds, touchPoint.x, touchPoint.y) && !rated) {
                if (callback != null) callback.rate();
                rated = true;
            }

        }
    }

    private void handleInput(float delta) {
        time += delta;

        // Ignore the back key briefly after the screen opens
        if (time > 0.5f && Gdx.input.isKeyPressed(Keys.BACK)) {
            game.setScreen(new MainScreen(game, callback));
        }
    }

    public void draw(float delta) {
        GL20 gl = Gdx.gl;
        time += delta;

        gl.glClearColor(1, 1, 1, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);

        batcher.enableBlending();

        batcher.begin();
        batcher.draw(Assets.main, 0, 0);
        batcher.draw(Assets.Notes, 35, 190);
        // Drawing order matters: Shader, stretched over the whole view, covers main and Notes, and
        // the LikeRate panel is drawn above it.
        batcher.draw(Assets.Shader, 0, 0, 800, 480);
        batcher.draw(Assets.LikeRate, 200, 20);
        batcher.end();
    }

    @Override
    public void render() { }

    @Override
    public void render(float delta) {
        update(delta);
        draw(delta);
    }

    @Override
    public void create() { }

    @Override
    public void resume() { }

    @Override
    public void resize(int width, int height) { }

    @Override
    public void pause() { }

    @Override
    public void dispose() {
        // Only the batch belongs to this screen; the atlas texture is shared through Assets and is
        // not disposed here.
        batcher.dispose();
    }

    @Override
    public void hide() { }

    @Override
    public void show() { }
}
