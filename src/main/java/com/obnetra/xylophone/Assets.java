/*
 * Loads one shared atlas texture, cuts it into named regions, and loads eight sounds, all into
 * static fields that other classes read directly. load() must run before any region or sound is
 * used, since every field stays null until then. playSound only forwards a Sound to play at full
 * volume.
 */
package com.obnetra.xylophone;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
    public static Texture Atlas;
    public static TextureRegion main, C1pressed, Dpressed, Epressed, Fpressed, Gpressed, Apressed, Bpressed, C2pressed, Notes, Shader, LikeRate;

    public static Sound c1, d, e, f, g, a, b, c2;

    public static Texture loadTexture(String file) {
        return new Texture(Gdx.files.internal(file));
    }

    public static void load() {
        Atlas = loadTexture("data/atlas.png");
        // Linear filtering smooths regions drawn at a size other than their pixel size, such as
        // Shader, which LikeRate stretches from 180x75 to 800x480.
        Atlas.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        // Each region is x, y, width, height in atlas pixels, with y counted down from the top of
        // the image.
        main = new TextureRegion(Atlas, 0, 0, 800, 480);
        C1pressed = new TextureRegion(Atlas, 801, 0, 223, 480);

        Dpressed = new TextureRegion(Atlas, 0, 481, 100, 460);
        Epressed = new TextureRegion(Atlas, 100, 481, 90, 460);
        Fpressed = new TextureRegion(Atlas, 190, 481, 90, 460);
        Gpressed = new TextureRegion(Atlas, 280, 481, 100, 460);
        Apressed = new TextureRegion(Atlas, 380, 481, 90, 460);
        Bpressed = new TextureRegion(Atlas, 470, 481, 90, 460);
        C2pressed = new TextureRegion(Atlas, 560, 481, 90, 460);

        Notes = new TextureRegion(Atlas, 0, 940, 750, 84);
        LikeRate = new TextureRegion(Atlas, 650, 500, 374, 390);
        Shader = new TextureRegion(Atlas, 790, 900, 180, 75);

        c1 = Gdx.audio.newSound(Gdx.files.internal("data/49x.ogg"));
        d = Gdx.audio.newSound(Gdx.files.internal("data/51x.ogg"));
        e = Gdx.audio.newSound(Gdx.files.internal("data/53x.ogg"));
        f = Gdx.audio.newSound(Gdx.files.internal("data/54x.ogg"));
        g = Gdx.audio.newSound(Gdx.files.internal("data/56x.ogg"));
        a = Gdx.audio.newSound(Gdx.files.internal("data/58x.ogg"));
        b = Gdx.audio.newSound(Gdx.files.internal("data/60x.ogg"));
        c2 = Gdx.audio.newSound(Gdx.files.internal("data/61x.ogg"));
    }

    public static void playSound(Sound sound) {
        // Volume 1 is full volume; the returned instance id is dropped, so this call cannot stop
        // or adjust one playing instance.
        sound.play(1);
    }
}
