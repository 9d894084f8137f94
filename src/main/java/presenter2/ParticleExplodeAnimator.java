/*
 * Animates a bitmap breaking into coloured dots. The constructor samples the bitmap into a grid of
 * particles, then runs a value from 0 to 1 over 500 ms and invalidates the ExplodeView on each
 * frame. drawParticles paints every particle for the current value onto a given canvas. The view
 * is held weakly: if it is gone or not shown, the animation cancels. When the animation ends,
 * which also happens after a cancel, onExplodeEnd is called on the view if it is still present.
 */
package presenter2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 *   motion core part
 */
public class ParticleExplodeAnimator extends ValueAnimator {
    private Particle[][] particles;
    private WeakReference<ExplodeView> viewRef;
    private class Particle{
        float posX;
        float posY;
        float radius;
        int color;
        Paint paint;
        Random random;
        int jitterRange;

        public Particle() {
            this.paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            random=new Random();
        }

        /**
         * Each call moves the particle by a random step and shrinks the radius linearly, full at
         * progress 0 and zero at 1; the position change is kept, so the drift builds up over
         * frames.
         */
        public void draw(float progress,Canvas canvas){
            paint.setColor(color);
            // With a jitterRange of 60, a step is at most about 0.1 × 59 × 0.5, roughly 3 px
            // either way.
            posX+=0.1f*random.nextInt(jitterRange)*(random.nextFloat()-0.5f);
            posY+=0.1f*random.nextInt(jitterRange)*(random.nextFloat()-0.5f);
            float radius = this.radius - progress*this.radius;
            canvas.drawCircle(posX,posY,radius,paint);
        }

    }


    public ParticleExplodeAnimator(Bitmap bitmap, PointF center, ExplodeView view){
        this.viewRef=new WeakReference<>(view);
        setFloatValues(0f,1);
        setDuration(500);
        // create particles from bitmap
        particles = createParticles(bitmap, center);
        addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ExplodeView view = viewRef.get();
                if(view!=null&&view.isShown()){
                    view.invalidate();
                }else{
                    cancel();
                }
            }
        });
        addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ExplodeView explodeView = viewRef.get();
                if(explodeView!=null){
                    explodeView.onExplodeEnd();
                }

            }
        });
    }

    public void drawParticles(Canvas canvas) {
        for(int i=0;i<particles.length;i++){
            for(int j=0;j<particles[i].length;j++){
                particles[i][j].draw(Float.parseFloat(getAnimatedValue().toString()),canvas);
            }
        }
    }

    private Particle[][] createParticles(Bitmap bitmap,PointF center){
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // For example, a 60x30 bitmap gives radius 5, 6 rows and 12 columns, so 72 particles;
        // particle (i, j) takes the colour of pixel (5j, 5i).
        float particleRadius = Math.min(width,height)/6f;
        // The offsets centre the grid on center.
        float offsetX = center.x - bitmap.getWidth()/2f;
        float offsetY = center.y - bitmap.getHeight()/2f;
        int[] dimension = {(int)(height/particleRadius),(int)(width/particleRadius)};
        Particle[][] particles=new Particle[dimension[0]][dimension[1]];
        for(int i=0;i<particles.length;i++){
            for(int j=0;j<particles[i].length;j++){
                Particle particle=new Particle();
                float tempX = j * particleRadius;
                float tempY = i * particleRadius;
                particle.color=bitmap.getPixel((int) tempX,(int) tempY);
                particle.posX = tempX + offsetX;
                particle.posY = tempY + offsetY;
                particle.radius = particleRadius;
                particle.jitterRange = Math.max(width,height);

                particles[i][j]=particle;
            }
        }
        // The bitmap is recycled here, so callers must not use it after constructing the animator.
        bitmap.recycle();
        return particles;
    }
}
