// Stand-in server module (stubs/). Receipts: an admin request completes a booking and pushes its receipt, fees computed from its
// fare; e-mailing a receipt checks the address and logs it.
const { db, rest, events, push } = require('./core');

const RATES = { tax: 0.1, tip: 0.15, techFee: 1, minimumFare: 5 };
const round = amount => Math.round(amount * 100) / 100;

rest['POST /admin/receipt'] = ({ bookId }) => {
  const booking = db.bookings[bookId];
  if (!booking) return { returnCode: 404, message: 'No such booking' };
  booking.status = 'completed';
  const fare = Math.max(Number(booking.fare) || 0, RATES.minimumFare);
  const tax = round(fare * RATES.tax), tip = round(fare * RATES.tip);
  const total = round(fare + RATES.techFee + tax + tip);
  const receipt = {
    bookId: booking.bookId, currencyISO: booking.currencyISO, currencyISOCharged: booking.currencyISO,
    pickup: booking.pickup && booking.pickup.address, destination: booking.destination && booking.destination.address,
    nameAndPlatNumber: booking.driverFirstName, paiByString: 'Card', bookFrom: 'App',
    isMinimum: fare > (Number(booking.fare) || 0) ? 1 : 0, fare, promoAmount: 0, subTotal: fare,
    techFeeActive: true, techFee: RATES.techFee, taxActive: true, tax, tipActive: true, tip, total, totalCharged: total,
  };
  push(booking.userId, 'receipt', receipt);
  return { returnCode: 200, receipt };
};

events.sendMailApp = ({ email, bookId }) => {
  if (!/^[^@\s]+@[^@\s]+\.[A-Za-z]{2,}$/.test(email || '')) return { returnCode: 406, message: 'Invalid e-mail address' };
  console.log(`receipt of booking ${bookId} sent to ${email}`);
  return { returnCode: 200 };
};
