package taldarel.stubserver

/** Barcode products. */
class BarcodeArea(server: StubServer) : Area(server) {
    override fun register() {
    }
}
