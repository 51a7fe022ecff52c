// Stand-in for the pictures on a device's gallery, for the start's `pick` (README): written at
// build time (pom.xml) into target/stub: card.png, seed member 2's QR card as /qr/<inv_code>.png
// draws it, and photo.png, a plain photo for the releases and the avatar.
package stub;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class Gallery {
    public static void main(String[] args) throws Exception {
        File dir = new File("target/stub");
        dir.mkdirs();
        Files.write(new File(dir, "card.png").toPath(), MallServer.qr(MallServer.seed(), "CM100002"));
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "photo.png"));
    }
}
