/*
 * Turns the id extra into a 512 by 512 QR bitmap once, in onCreate, and shows it as the whole
 * screen.
 */
package clubs.zerotwo.com.miclubapp.modelviewkt.cardmembersecurity.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import clubs.zerotwo.com.miclubapp.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Shows the member id that it is given under "idUserGenerateCode" as a QR code. */
class CardDynamicQRActivity : Activity() {

    lateinit var qrImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.active_dynamic_qr)
        qrImage = ImageView(this)
        setContentView(qrImage)
        val idMember = intent.getStringExtra("idUserGenerateCode").orEmpty()
        val matrix = QRCodeWriter().encode(idMember, BarcodeFormat.QR_CODE, 512, 512)
        // Row-major fill: index it is column it % width, row it / width; with width 512, index
        // 1030 is column 6, row 2.
        val pixels = IntArray(matrix.width * matrix.height) {
            if (matrix.get(it % matrix.width, it / matrix.width)) Color.BLACK else Color.WHITE
        }
        // ARGB_8888 keeps the opaque black and white as given.
        qrImage.setImageBitmap(Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888))
    }
}
